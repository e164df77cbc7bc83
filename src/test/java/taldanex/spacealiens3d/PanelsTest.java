/*
 * Robolectric checks of the high scores, settings and help panels. Each case launches a fresh
 * process, opens a panel from the main menu, reads or turns its children by index and checks the
 * panel's text and the data files the app saves. In the settings panel, children 0 and 1 are the
 * close and save buttons, the initial wheels are children 2 to 4 and the sound toggle is child 7.
 */
package taldanex.spacealiens3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The high scores, settings and help panels. */
@RunWith(RobolectricTestRunner.class)
public class PanelsTest {
    private main activity;

    @Before
    public void launch() throws Exception {
        activity = App.launch().get();
    }

    private Path file(String name) {
        return new File(activity.getFilesDir(), name).toPath();
    }

    private static View child(Object panel, int index) {
        return ((ViewGroup) panel).getChildAt(index);
    }

    private static String text(Object panel, int index) {
        return ((TextView) child(panel, index)).getText().toString();
    }

    /** Turns the settings wheel as a finger would. */
    private static void turn(int wheel, int index) {
        // Wheel 1 is the settings panel's child 2. setValue does not notify the listener, so the
        // change listener is called here with the old and new values, as a user's turn would.
        NumberPicker picker = (NumberPicker) child(main.mostCurrent._settingspanel.getObject(), 1 + wheel);
        int old = picker.getValue();
        picker.setValue(index);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, index);
    }

    @Test
    public void highScoresListTheSavedTableUntilClosed() throws Exception {
        Files.writeString(file("high_scores.csv"), "1,5000,ZED\n2,0400,BOB\n");
        App.click(App.menuButton(App.HIGH_SCORES));
        ViewGroup panel = main.mostCurrent._highscorespanel.getObject();
        assertTrue(panel.isShown());
        // The panel shows each column as one text view, with every row's value followed by a
        // newline.
        assertEquals("1\n2\n", text(panel, 2));
        assertEquals("5000\n0400\n", text(panel, 3));
        assertEquals("ZED\nBOB\n", text(panel, 4));
        App.click(child(panel, 0));
        assertFalse(panel.isShown());
        assertFalse(main.mostCurrent._dimpanel.getObject().isShown());
    }

    @Test
    public void settingsWheelsShowAndSaveTheInitials() throws Exception {
        App.click(App.menuButton(App.SETTINGS));
        ViewGroup panel = main.mostCurrent._settingspanel.getObject();
        // The second wheel starts on the saved second initial, 11.
        assertEquals(11, ((NumberPicker) child(panel, 3)).getValue());
        turn(1, 25);
        App.click(child(panel, 1));
        assertFalse(panel.isShown());
        // Save writes one wheel index per line, and only wheel 1 changed.
        assertEquals("25\n11\n12\n", Files.readString(file("initials.txt")));

        App.gameOver(App.play(), "1500");
        // The saved indexes 25, 11 and 12 show up as the initials PBC, and 1500 beats every row of
        // the first-run table.
        assertEquals("1,1500,PBC", Files.readAllLines(file("high_scores.csv")).get(0));

        App.click(main.mostCurrent._backtomainbutton.getObject());
        App.click(App.menuButton(App.SETTINGS));
        turn(2, 0);
        // The close button drops the turned wheel's change, so initials.txt still holds the
        // earlier save.
        App.click(child(main.mostCurrent._settingspanel.getObject(), 0));
        assertFalse(main.mostCurrent._settingspanel.getObject().isShown());
        assertEquals("25\n11\n12\n", Files.readString(file("initials.txt")));
    }

    @Test
    public void soundToggleRewritesSoundTxtForTheNextGame() throws Exception {
        App.click(App.menuButton(App.SETTINGS));
        ToggleButton sound = (ToggleButton) child(main.mostCurrent._settingspanel.getObject(), 7);
        assertTrue(sound.isChecked());
        App.click(sound);
        // The toggle rewrites sound.txt at once, before the panel is closed, so the next game
        // starts with sound off.
        assertEquals("false\n", Files.readString(file("sound.txt")));
        App.click(child(main.mostCurrent._settingspanel.getObject(), 0));
        assertEquals("file:///android_asset/index.html?livesPlayer1=3&soundState=false",
                shadowOf(App.play()).getLastLoadedUrl());
    }

    @Test
    public void helpShowsTheAppsVersionName() throws Exception {
        App.click(App.menuButton(App.HELP));
        ViewGroup panel = main.mostCurrent._infopanel.getObject();
        // The help panel's child 2 shows the version name from the package info.
        assertEquals(activity.getPackageManager().getPackageInfo("taldanex.spacealiens3d", 0).versionName, text(panel, 2));
        App.click(child(panel, 0));
        assertFalse(panel.isShown());
    }
}
