// Replacement for the B4A runtime's StateListDrawable (stubs/).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
    public void Initialize() {
        setObject(new android.graphics.drawable.StateListDrawable());
    }

    /** The drawable shown in the state (a negative state means "not in that state"). */
    public void AddState(int state, Drawable drawable) {
        getObject().addState(new int[] {state}, drawable);
    }
}
