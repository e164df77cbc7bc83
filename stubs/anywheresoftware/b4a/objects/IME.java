// Replacement for the B4A runtime's IME library (stubs/).
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;

public class IME {
    private String eventName;
    private View layout;
    private View.OnLayoutChangeListener listener;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Raises <event>_heightchanged(old, new) when the BA's layout changes height (as the keyboard opens). */
    public void AddHeightChangedEvent(BA ba) {
        if (layout != null)
            layout.removeOnLayoutChangeListener(listener);
        layout = ba.vg;
        listener = (v, l, top, r, bottom, oldL, oldTop, oldR, oldBottom) -> {
            if (bottom - top != oldBottom - oldTop)
                ba.raiseEvent(v, eventName + "_heightchanged", oldBottom - oldTop, bottom - top);
        };
        layout.addOnLayoutChangeListener(listener);
    }
}
