/*
 * Robolectric checks of start-up: the first run's menu and data files, a later start in a fresh
 * process, and the pause, resume and Back events seen in the B4A log.
 */
package taldanex.spacealiens3d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The start, the first run's data files, pause, resume and Back. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstStartShowsTheMenuAndCopiesTheDataFiles() throws Exception {
        main activity = App.launch().get();
        assertTrue(App.logged("** Activity (main) Create, isFirst = true **"));
        assertTrue(App.logged("** Activity (main) Resume **"));
        // PLAY to HELP cover all five menu buttons in index order.
        for (int b = App.PLAY; b <= App.HELP; b++)
            assertTrue(App.menuButton(b).isShown());
        for (String name : new String[] {"high_scores.csv", "initials.txt", "sound.txt"}) {
            try (InputStream asset = activity.getAssets().open(name)) {
                // On first run each data file in the files directory is a byte-for-byte copy of
                // the asset of the same name.
                assertArrayEquals(name, asset.readAllBytes(), Files.readAllBytes(new File(activity.getFilesDir(), name).toPath()));
            }
        }
    }

    @Test
    public void laterStartKeepsTheSavedInitials() throws Exception {
        File initials = new File(App.launch().get().getFilesDir(), "initials.txt");
        // The file edited between launches must survive the second launch, and its third line is
        // read into main's third initial index.
        Files.writeString(initials.toPath(), "1\n2\n35\n");
        App.launch();
        assertEquals("1\n2\n35\n", Files.readString(initials.toPath()));
        assertEquals(35, main._initialindex3);
    }

    @Test
    public void pauseAndResumeRaiseTheirEventsAndBackLeaves() throws Exception {
        ActivityController<main> controller = App.launch();
        controller.pause();
        assertTrue(App.logged("** Activity (main) Pause, UserClosed = false **"));
        controller.resume();
        App.idle(10);
        // Launch resumed once and the controller resumed again, so two resume lines.
        assertEquals(2, ShadowLog.getLogsForTag("B4A").stream().filter(i -> i.msg.equals("** Activity (main) Resume **")).count());
        main activity = controller.get();
        // Back is sent as a full down and up pair; after it the activity is finishing.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
