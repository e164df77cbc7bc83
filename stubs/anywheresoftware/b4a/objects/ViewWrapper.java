// Replacement for the B4A runtime's view wrapper (stubs/): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** The id of the newest view; each new view takes the next one. */
    public static int lastId;

    /** Wraps the new view and, where the module has an <event>_click sub, raises it on a tap. */
    protected void innerInitialize(BA ba, String eventName, T view) {
        setObject(view);
        view.setId(++lastId);
        hookClick(ba, eventName, view);
    }

    static void hookClick(BA ba, String eventName, View view) {
        String event = eventName.toLowerCase(BA.cul) + "_click";
        if (ba.subExists(event))
            view.setOnClickListener(v -> ba.raiseEvent(v, event));
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        lp.width = width;
        getObject().setLayoutParams(lp);
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup)
            ((ViewGroup) getObject().getParent()).removeView(getObject());
    }
}
