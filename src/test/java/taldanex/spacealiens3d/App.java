/*
 * Helpers that drive the app under Robolectric the way the launcher and the page would. launch
 * resets the modules' statics, starts main through the full activity lifecycle, creates the
 * starter service main asked for and runs the looper briefly, so that queued calls such as the
 * consent result reach main. The other helpers tap views, reach main's menu and game page, call
 * the page's JavaScript bridge and search the B4A log.
 */
package taldanex.spacealiens3d;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;

/** The host's part under Robolectric: starts the app as its launcher would, in a new process. */
final class App {
    /** The main menu's buttons, in the order _showmainmenu adds them. */
    static final int PLAY = 0, HIGH_SCORES = 1, EXTRA_LIFE = 2, SETTINGS = 3, HELP = 4;

    /**
     * setup takes the activity through create, start and resume before the service exists; the 100
     * ms idle then runs the delayed calls between the two modules.
     */
    static ActivityController<main> launch() throws Exception {
        newProcess();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<main> controller = Robolectric.buildActivity(main.class, launcher).setup();
        // Android creates the service that main asked for.
        Robolectric.buildService(starter.class, shadowOf(app).getNextStartedService()).create();
        idle(100);
        return controller;
    }

    /** A new process starts with the modules' statics as the class files give them. */
    private static void newProcess() throws Exception {
        // Only boolean, int and reference statics can be reset here: a static of another primitive
        // type would be set to null and make Field.set throw.
        for (Class<?> module : new Class<?>[] {main.class, starter.class})
            for (Field f : module.getDeclaredFields())
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, f.getType() == boolean.class ? false : f.getType() == int.class ? 0 : null);
                }
        // Set after the loop, because the loop just cleared isFirst to false, so activity_create
        // runs its first-start path.
        main.isFirst = true;
    }

    static void idle(long millis) {
        // Robolectric's main looper is paused, so posted and delayed work runs only when its time
        // is reached here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void click(View view) {
        view.performClick();
        // 10 ms lets work posted by the click handler run before the caller checks the result.
        idle(10);
    }

    static View menuButton(int index) {
        // The index is the button's position among the menu panel's children, so it depends on the
        // order in which they are added.
        return ((ViewGroup) main.mostCurrent._panel_mainmenu.getObject()).getChildAt(index);
    }

    /** PLAY: the game's page. */
    static WebView play() {
        click(menuButton(PLAY));
        return main.mostCurrent._gamewebview.getObject();
    }

    /** The page hands its final score to the app through its bridge, as it does at game over. */
    static void gameOver(WebView page, String score) {
        ((DefaultJavascriptInterface) shadowOf(page).getJavascriptInterface("Android"))
                .CallSub("start_rewardVideoAndroidFunction", true, score);
        idle(10);
    }

    static boolean logged(String message) {
        return ShadowLog.getLogsForTag("B4A").stream().anyMatch(item -> item.msg.equals(message));
    }
}
