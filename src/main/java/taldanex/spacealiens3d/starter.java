/*
 * Runs as an Android service whose onCreate sets up the process-wide BA, runs the modules' process
 * globals and raises service_create, which starts a consent info request through the shared static
 * consentManager. The manager reports back through the "consent" event prefix, and the handler
 * queues main's ConsentStateAvailable.
 */
package taldanex.spacealiens3d;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The starter service: created before main's first layout, it asks for the ad consent state and
 * hands it to main once main is resumed.
 */
public class starter extends Service {
    public static starter mostCurrent;
    public static BA processBA;

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA outlives the service object, so only the first onCreate in a process builds it
        // and loads the handler subs that raiseEvent looks up by name.
        if (processBA == null) {
            processBA = new BA(this, null, null, "taldanex.spacealiens3d", "taldanex.spacealiens3d.starter");
            processBA.loadHtSubs(this.getClass());
        }
        // main runs the process globals of both modules once per process.
        main.initializeProcessGlobals();
        BA.LogInfo("*** Service (starter) Create ***");
        // service_create dispatches to _service_create, which calls consentManager, so
        // initializeProcessGlobals must already have created the manager or the call hits null.
        processBA.raiseEvent(null, "service_create");
        // main's layout waits for the starter to exist.
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the instance reference is cleared; processBA and consentManager stay for the rest
        // of the process.
        mostCurrent = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

public static ConsentManager consentManager = null;

public static String _process_globals() throws Exception {
    consentManager = new ConsentManager();
    return "";
}
public static String _service_create() throws Exception {
    // The event prefix "consent" is why the update result arrives at _consent_infoupdated.
    consentManager.Initialize(processBA, "consent");
    consentManager.RequestInfoUpdate();
    return "";
}
/**
 * The consent state is known: main shows the form where it is needed and then requests an ad.
 */
public static String _consent_infoupdated(boolean _success) throws Exception {
    // The success flag is not read, so main is called whether or not the update succeeded.
    Common.CallSubDelayed(processBA, main.getObject(), "ConsentStateAvailable");
    return "";
}
}
