// Replacement for the spinner wheel library's vertical wheel (stubs/), on Android's NumberPicker.
package androidspinnerwheelwrapper;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.NumberPicker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class androidVerticalWheelWrapper extends ViewWrapper<NumberPicker> {
    private String[] items;
    private int textColor = Color.BLACK;
    private float textSize = 16;
    private int dimmedAlpha = 255;

    /** Turning the wheel raises <event>_value_changed(index). */
    public void Initialize(BA ba, String eventName) {
        NumberPicker picker = new NumberPicker(ba.context);
        innerInitialize(ba, eventName, picker);
        String event = eventName.toLowerCase(BA.cul) + "_value_changed";
        picker.setOnValueChangedListener((p, oldValue, newValue) -> ba.raiseEvent(p, event, newValue));
    }

    public void setSpinnerItems(String[] items) {
        this.items = items;
    }

    public void setSpinnerTextColor(int color) {
        textColor = color;
    }

    /** In sp. */
    public void setSpinnerTextSize(float size) {
        textSize = size;
    }

    /** The alpha (0-255) of the items around the selected one. */
    public void setItemDimmedAlpha(int alpha) {
        dimmedAlpha = alpha;
    }

    /** Applies the items and the text style to the wheel. */
    public void setupSpinnerWheel() {
        NumberPicker picker = getObject();
        picker.setMinValue(0);
        picker.setMaxValue(items.length - 1);
        picker.setDisplayedValues(items);
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                picker.getResources().getDisplayMetrics()));
        picker.setTextColor(Color.argb(dimmedAlpha, Color.red(textColor), Color.green(textColor), Color.blue(textColor)));
        for (int i = 0; i < picker.getChildCount(); i++)
            if (picker.getChildAt(i) instanceof EditText)
                ((EditText) picker.getChildAt(i)).setTextColor(textColor);
    }

    public void setSelectedIndex(int index) {
        getObject().setValue(index);
    }
}
