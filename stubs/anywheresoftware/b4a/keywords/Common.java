// Replacement for the B4A runtime's keywords (stubs/): written from this project's callers.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static float Density = 1;
    public static final Object Null = null;

    public static class LayoutValues {
        public int Width, Height;
        public float Scale;
    }

    /** A percentage of the width of the BA's layout, in pixels. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    public static int Abs(int n) {
        return Math.abs(n);
    }

    public static void Log(String message) {
        BA.LogInfo(message);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
            bw.setObject(BitmapFactory.decodeStream(in));
        }
        return bw;
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    /** Runs the sub on the module's own processBA on a later pass, once its activity is not paused. */
    public static void CallSubDelayed(BA ba, Object module, String sub) throws Exception {
        BA target = (BA) ((Class<?>) module).getField("processBA").get(null);
        target.postWhenResumed(() -> target.raiseEvent(null, sub));
    }

    /** Parks the resumable sub until the event is raised on the BA. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        // senderFilter is ignored here, so any sender of the event resumes the sub, whereas B4A
        // resumes it only for the given sender.
        ba.waitFor(event, rs);
    }

    public static String SmartStringFormatter(String format, Object value) {
        // The format is ignored: numbers always print as by NumberToString, whereas B4A applies
        // the given number or other format.
        return value instanceof Number ? BA.NumberToString(((Number) value).doubleValue()) : String.valueOf(value);
    }

    public static AbsObjectWrapper<Exception> LastException(BA ba) {
        AbsObjectWrapper<Exception> e = new AbsObjectWrapper<>();
        e.setObject(ba.lastException);
        return e;
    }
}
