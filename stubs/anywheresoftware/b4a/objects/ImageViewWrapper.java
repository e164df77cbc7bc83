// Replacement for the B4A runtime's ImageView (stubs/): this project only creates one.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
}
