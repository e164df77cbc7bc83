// Replacement for the B4A runtime's compound buttons (stubs/).
package anywheresoftware.b4a.objects;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    /** A change of state raises <event>_checkedchange(checked). */
    protected void innerInitialize(BA ba, String eventName, T view) {
        super.innerInitialize(ba, eventName, view);
        String event = eventName.toLowerCase(BA.cul) + "_checkedchange";
        view.setOnCheckedChangeListener((b, checked) -> ba.raiseEvent(b, event, checked));
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
        public void Initialize(BA ba, String eventName) {
            innerInitialize(ba, eventName, new ToggleButton(ba.context));
        }

        public void setTextOn(CharSequence text) {
            getObject().setTextOn(text);
        }

        public void setTextOff(CharSequence text) {
            getObject().setTextOff(text);
        }
    }
}
