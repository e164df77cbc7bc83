// Replacement for the B4A runtime's Canvas (stubs/): this project only creates one, and uses
// its Bitmap and Rect holders.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
    }
}
