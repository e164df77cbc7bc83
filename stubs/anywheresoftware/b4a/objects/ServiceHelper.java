// Replacement for the B4A runtime's ServiceHelper (stubs/): the starter service's part.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        private static final ArrayList<Runnable> waitingForStarter = new ArrayList<>();

        /**
         * Returns true when the package's starter service is already created (its static
         * mostCurrent is set). Otherwise it starts the service, keeps the runnable for the
         * starter's creation to post, and returns false.
         */
        public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean fromReceiver) {
            Class<?> starter;
            try {
                starter = Class.forName(processBA.packageName + ".starter");
                if (starter.getField("mostCurrent").get(null) != null)
                    return true;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            waitingForStarter.add(waitForLayout);
            processBA.context.startService(new Intent(processBA.context, starter));
            return false;
        }

        /** Called by the starter once it is created: posts the runnables left waiting for it. */
        public static void runWaitForLayouts() {
            for (Runnable r : waitingForStarter)
                BA.handler.post(r);
            waitingForStarter.clear();
        }
    }
}
