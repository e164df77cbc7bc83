/*
 * Robolectric checks of the game page and the game-over flow. Each case launches a fresh process,
 * plays, ends a game through App.gameOver with a score given as a string, then reads main's views,
 * toasts and the high_scores.csv the app rewrites in its files directory. The leaderboard rows are
 * "position,score,initials", with scores padded to four digits, and the table always keeps ten
 * rows.
 */
package taldanex.spacealiens3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Play, the page's bridge, game over and the leaderboard, play again, main menu. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private main activity;

    @Before
    public void launch() throws Exception {
        // A new process per case means the data files and statics start from the first-run state.
        activity = App.launch().get();
    }

    private List<String> table() throws Exception {
        // Reads the table the app keeps in its files directory, which is not the asset it was
        // copied from.
        return Files.readAllLines(new File(activity.getFilesDir(), "high_scores.csv").toPath());
    }

    @Test
    public void playOpensTheGamePageFullScreenWithLivesAndSound() throws Exception {
        // sound.txt is read when the game starts, so writing it before tapping play gives
        // soundState=false in the page's URL.
        Files.writeString(new File(activity.getFilesDir(), "sound.txt").toPath(), "false\n");
        WebView page = App.play();
        assertEquals("file:///android_asset/index.html?livesPlayer1=3&soundState=false", shadowOf(page).getLastLoadedUrl());
        View layout = main.mostCurrent._activity.getObject();
        // The page is sized to the activity's own layout.
        assertEquals(layout.getWidth(), page.getLayoutParams().width);
        assertEquals(layout.getHeight(), page.getLayoutParams().height);
        assertTrue(page.getSettings().getAllowFileAccess());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertTrue(page.getSettings().getAllowUniversalAccessFromFileURLs());
    }

    @Test
    public void pageConsoleMessagesAreLogged() {
        WebView page = App.play();
        // Returning true means the chrome client handled the message; it logs the level, then the
        // text with its source and line.
        assertTrue(shadowOf(page).getWebChromeClient().onConsoleMessage(
                new ConsoleMessage("Game over, score 40", "file:///android_asset/index.html", 12, ConsoleMessage.MessageLevel.LOG)));
        assertTrue(App.logged("WebChromeClient1_ConsoleMessage: LOG"));
        assertTrue(App.logged("Game over, score 40 in file:///android_asset/index.html (Line: 12)"));
    }

    @Test
    public void keyboardHeightChangeResizesThePageToItsParent() {
        WebView page = App.play();
        View layout = main.mostCurrent._activity.getObject();
        int parentHeight = ((View) layout.getParent()).getMeasuredHeight();
        // Shrinking the layout to half stands for a keyboard; after the layout pass both it and
        // the page must be back at the parent's full height.
        layout.getLayoutParams().height = parentHeight / 2;
        layout.requestLayout();
        App.idle(50);
        assertEquals(parentHeight, layout.getLayoutParams().height);
        assertEquals(parentHeight, page.getLayoutParams().height);
    }

    @Test
    public void gameOverShowsThePanelAndPutsTheScoreInItsPlace() throws Exception {
        // With the first-run table, 650 falls between 0700 at row 4 and 0600 at row 5, so it takes
        // position 5 with the saved initials ABC, everything below moves down one, and the old
        // tenth row drops off, leaving 0200 MAX tenth.
        App.gameOver(App.play(), "650");
        assertTrue(main.mostCurrent._gameoverpanel.getObject().isShown());
        assertTrue(main.mostCurrent._continuebutton.getObject().isShown());
        assertEquals("Top job! You made the leaderboard! Position 5", ShadowToast.getTextOfLatestToast());
        List<String> rows = table();
        assertEquals(10, rows.size());
        assertEquals("4,0700,ACE", rows.get(3));
        assertEquals("5,0650,ABC", rows.get(4));
        assertEquals("6,0600,ZAP", rows.get(5));
        assertEquals("10,0200,MAX", rows.get(9));
    }

    @Test
    public void leaderboardRules() throws Exception {
        WebView page = App.play();
        // A five-digit score is written unpadded and takes position 1; 1000 TAL, now second, is
        // unpadded too.
        App.gameOver(page, "12345");
        assertEquals("Winner! New Top score!", ShadowToast.getTextOfLatestToast());
        List<String> rows = table();
        assertEquals("1,12345,ABC", rows.get(0));
        assertEquals("2,1000,TAL", rows.get(1));
        assertEquals("10,0200,MAX", rows.get(9));

        // A tie with 0700 ACE goes below it, at position 6; the former tenth row drops off, so
        // 0300 SKY is now tenth.
        App.gameOver(page, "700");
        rows = table();
        assertEquals("5,0700,ACE", rows.get(4));
        assertEquals("6,0700,ABC", rows.get(5));
        assertEquals("10,0300,SKY", rows.get(9));

        // 300 only equals the tenth row's 0300, which is not enough to enter, so the file is left
        // unchanged.
        App.gameOver(page, "300");
        assertEquals("Try harder to get on the leaderboard!", ShadowToast.getTextOfLatestToast());
        assertEquals(rows, table());
    }

    @Test
    public void playAgainReplacesTheGame() {
        WebView old = App.play();
        App.gameOver(old, "10");
        App.click(main.mostCurrent._playagainbutton.getObject());
        assertFalse(main.mostCurrent._gameoverpanel.getObject().isShown());
        // Play again removes the old page from the layout and loads a new one with the default
        // three lives.
        assertNull(old.getParent());
        WebView page = main.mostCurrent._gamewebview.getObject();
        assertTrue(page.isShown());
        assertEquals("file:///android_asset/index.html?livesPlayer1=3&soundState=true", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void mainMenuLeavesTheGame() {
        WebView page = App.play();
        App.gameOver(page, "10");
        App.click(main.mostCurrent._backtomainbutton.getObject());
        assertFalse(main.mostCurrent._gameoverpanel.getObject().isShown());
        assertNull(page.getParent());
        assertTrue(App.menuButton(App.PLAY).isShown());
    }
}
