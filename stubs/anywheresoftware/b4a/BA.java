// Replacement for the B4A runtime's BA (stubs/): written from this project's callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * A module's link to Android: it finds the module's subs by lower-cased name and raises events
 * through them. An activity's BA shares the subs and the paused state of its module's processBA.
 */
public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    /** The context of the newest BA, for the keywords that need one. */
    public static Context applicationContext;

    public final Context context;
    public final ViewGroup vg;
    public final Activity activity;
    public final String packageName;
    public final SharedProcessBA sharedProcessBA;
    /** The exception of the last sub raised through this BA that failed. */
    public Exception lastException;
    private final HashMap<String, ArrayList<ResumableSub>> waitingSubs = new HashMap<>();

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        final HashMap<String, Method> subs = new HashMap<>();
        boolean activityPaused;
        final ArrayList<Runnable> afterPause = new ArrayList<>();
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    /** A sub that can wait: each resume runs on from its state. */
    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public BA(Context context, ViewGroup vg, BA parentBA, String packageName, String className) {
        this.context = context;
        this.vg = vg;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.packageName = packageName;
        this.sharedProcessBA = parentBA == null ? new SharedProcessBA() : parentBA.sharedProcessBA;
        applicationContext = context.getApplicationContext();
    }

    public void loadHtSubs(Class<?> module) {
        for (Method m : module.getDeclaredMethods()) {
            if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("_"))
                sharedProcessBA.subs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return sharedProcessBA.subs.containsKey(sub.toLowerCase(cul));
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.activityPaused = paused;
        if (!paused) {
            for (Runnable r : sharedProcessBA.afterPause)
                handler.post(r);
            sharedProcessBA.afterPause.clear();
        }
    }

    /** Posts the runnable now, or once the module's activity is no longer paused. */
    public void postWhenResumed(Runnable r) {
        if (sharedProcessBA.activityPaused)
            sharedProcessBA.afterPause.add(r);
        else
            handler.post(r);
    }

    /** Runs the module's sub named after the hook, if it has one; true when that sub returns true. */
    public boolean runHook(String hook, Object target, Object[] args) {
        if (!subExists(hook))
            return false;
        return Boolean.TRUE.equals(raiseEvent2(target, true, hook, false, args));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Calls the event's sub with the params and resumes the subs waiting for that event on this
     * BA. While the activity is paused, only events allowed during a pause run.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event,
            boolean throwErrorIfMissingSub, Object... params) {
        String name = event.toLowerCase(cul);
        if (sharedProcessBA.activityPaused && !allowDuringPause) {
            LogInfo("Ignoring event: " + name + " (activity is paused)");
            return null;
        }
        Method sub = sharedProcessBA.subs.get(name);
        ArrayList<ResumableSub> waiting = waitingSubs.remove(name);
        if (sub == null && waiting == null && throwErrorIfMissingSub)
            throw new RuntimeException("Sub " + name + " was not found.");
        try {
            Object result = sub == null ? null : sub.invoke(null, params == null ? new Object[0] : params);
            if (waiting != null)
                for (ResumableSub rs : waiting)
                    rs.resume(this, params);
            return result;
        } catch (InvocationTargetException e) {
            lastException = e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            lastException = e;
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event,
            boolean throwErrorIfMissingSub, Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissingSub, params));
    }

    /** Parks the sub until the event is raised on this BA. */
    public void waitFor(String event, ResumableSub rs) {
        waitingSubs.computeIfAbsent(event.toLowerCase(cul), k -> new ArrayList<>()).add(rs);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No library of this project starts an activity for a result, so none waits for one.
    }

    /** There is no debugger shell here. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o).trim());
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
    }

    /** Whole numbers are written without a decimal part. */
    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15)
            return String.valueOf((long) d);
        return String.valueOf(d);
    }

    /** The position of the first value equal to o, or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++)
            if (values[i].equals(o))
                return i;
        return -1;
    }
}
