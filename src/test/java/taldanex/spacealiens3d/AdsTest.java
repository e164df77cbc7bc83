/*
 * Robolectric checks of the rewarded-ad paths: each case starts a fresh process through
 * App.launch, lets the ad load by advancing the looper clock, then taps views and checks main's
 * statics, the latest toast and the B4A log lines. Ads in these runs become ready only after
 * AdViewWrapper.LOAD_MILLIS of looper time, so any case that expects a ready ad must call
 * waitForAd first.
 */
package taldanex.spacealiens3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
/** Continue after game over, extra life, the consent flow; resume loads an ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Advancing the main looper by the wrapper's load time lets a pending ad load finish and its
     * callbacks run.
     */
    private static void waitForAd() {
        App.idle(AdViewWrapper.LOAD_MILLIS);
    }

    /**
     * Counts exact matches, so each completed ad load adds one.
     */
    private static long adsReceived() {
        return ShadowLog.getLogsForTag("B4A").stream()
                .filter(i -> i.msg.equals("Ad received. Now wait for the right moment to show the ad.")).count();
    }

    private static WebView playUntilGameOver() {
        WebView page = App.play();
        // Calling the bridge with a score opens the game-over panel, which holds the continue and
        // back buttons.
        App.gameOver(page, "40");
        return page;
    }

    @Test
    public void extraLifeWithAReadyAdGivesTheNextGameFourLives() throws Exception {
        App.launch();
        waitForAd();
        App.menuButton(App.EXTRA_LIFE).performClick();
        // The reward is not applied inside the click; it arrives on the looper, so lives stay 3
        // until the idle below lets it run.
        assertEquals(3, main._extralives);
        App.idle(10);
        assertEquals(4, main._extralives);
        assertEquals("You are rewarded, one extra life!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(App.logged("Opened") && App.logged("Closed"));
        // A second tap while the extra life is held shows a toast instead of another ad, and lives
        // stay at 4.
        App.click(App.menuButton(App.EXTRA_LIFE));
        assertEquals("You've already got an extra life - go Play!", ShadowToast.getTextOfLatestToast());
        assertEquals("file:///android_asset/index.html?livesPlayer1=4&soundState=true",
                shadowOf(App.play()).getLastLoadedUrl());
    }

    @Test
    public void extraLifeWithNoAdReadyLoadsOne() throws Exception {
        App.launch();
        App.click(App.menuButton(App.EXTRA_LIFE));
        assertEquals("Ad not ready yet, please wait a few seconds before retrying", ShadowToast.getTextOfLatestToast());
        assertEquals(3, main._extralives);
        waitForAd();
        // With no ad ready, the tap starts a load, which is ready after the load time.
        assertTrue(main.mostCurrent._rewardedad.getReady());
    }

    @Test
    public void tapOnTheActivityShowsAReadyAd() throws Exception {
        App.launch();
        waitForAd();
        // A tap anywhere on the activity also shows the ready ad, and its reward raises lives from
        // 3 to 4.
        App.click(main.mostCurrent._activity.getObject());
        assertEquals(4, main._extralives);
    }

    @Test
    public void continueWithAReadyAdResumesTheGameAndALaterRewardIsALifeAgain() throws Exception {
        App.launch();
        waitForAd();
        WebView page = playUntilGameOver();
        App.click(main.mostCurrent._continuebutton.getObject());
        assertFalse(main.mostCurrent._gameoverpanel.getObject().isShown());
        // The continue reward resumes the page by evaluating chicken() and puts the page back as
        // the layout's top child, without adding a life.
        assertEquals("chicken()", shadowOf(page).getLastEvaluatedJavascript());
        ViewGroup layout = main.mostCurrent._activity.getObject();
        assertEquals(page, layout.getChildAt(layout.getChildCount() - 1));
        assertEquals(3, main._extralives);

        playUntilGameOver();
        App.click(main.mostCurrent._backtomainbutton.getObject());
        // The first tap finds no ready ad, since continue used it, and starts a load; after the
        // wait the second tap shows it, and the reward now counts as an extra life again.
        App.click(App.menuButton(App.EXTRA_LIFE));
        waitForAd();
        App.click(App.menuButton(App.EXTRA_LIFE));
        assertEquals(4, main._extralives);
    }

    @Test
    public void continueWithNoAdReadyGoesBackToTheMenu() throws Exception {
        App.launch();
        WebView page = playUntilGameOver();
        App.click(main.mostCurrent._continuebutton.getObject());
        assertEquals("Sorry adverts aren't available right now, for some reason", ShadowToast.getTextOfLatestToast());
        assertFalse(main.mostCurrent._gameoverpanel.getObject().isShown());
        // With no ad, the page is removed from the layout and the menu shows.
        assertNull(page.getParent());
        assertTrue(App.menuButton(App.PLAY).isShown());
    }

    @Test
    public void starterConsentUpdateShowsTheFormAndRequestsANonPersonalizedAd() throws Exception {
        App.launch();
        assertTrue(App.logged("Consent form result: NON_PERSONALIZED, AdFree: false"));
        assertEquals("NON_PERSONALIZED", starter.consentManager.getConsentState());
        waitForAd();
        // activity_create, activity_resume and RequestAdWithConsent each load an ad.
        assertEquals(3, adsReceived());
        // The "npa" extra set to "1" asks AdMob for a non-personalised ad, matching the
        // NON_PERSONALIZED consent state.
        assertEquals("1", main.mostCurrent._rewardedad.getRequestExtras().getString("npa"));
    }

    @Test
    public void resumeLoadsAnAdAgain() throws Exception {
        ActivityController<main> controller = App.launch();
        waitForAd();
        long before = adsReceived();
        // One pause and resume cycle triggers exactly one more ad load, counted after the load
        // time passes.
        controller.pause().resume();
        App.idle(10);
        waitForAd();
        assertEquals(before + 1, adsReceived());
    }
}
