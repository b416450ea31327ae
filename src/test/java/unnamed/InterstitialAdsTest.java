/*
 * Drives the interstitial ad flow under Robolectric. Every ad request ends in no fill and each
 * result arrives as a main-looper task, so each test chooses how far to run the looper.
 * InterstitialAds, AdConfig and the two dialogs keep their state in static fields shared by all
 * screens, so freshProcess resets them before each test, and some loops call it again for each
 * round. The tests cover single requests per network, whose turn showCount selects, the target
 * opening on every path tried, when the caller finishes, the fallback dialogs' hand-over, the exit
 * dialog and the splash timer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import com.dorsavio.girlfriends.Thankyou;
import com.dorsavio.girlfriends.advice.MenuActivity;
import com.dorsavio.girlfriends.basic.StartActivity;
import com.dorsavio.girlfriends.livecallmodul.ActivityInstantCall;
import com.dorsavio.girlfriends.prankchat.R;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Every ad request of the stand-in SDKs ends in "no fill": no interstitial ever loads. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsTest {

    @Before
    public void freshProcess() {
        // Static fields outlive a test; without this reset, the ad objects, flags and counters
        // left by one test would change the next.
        InterstitialAds.context = null;
        InterstitialAds.adMobAd = null;
        InterstitialAds.facebookAd = null;
        InterstitialAds.callback = null;
        InterstitialAds.nextAction = "";
        InterstitialAds.facebookRequested = InterstitialAds.adMobRequested = false;
        InterstitialAds.facebookLoading = InterstitialAds.adMobLoading = false;
        // In these tests showCount 0 is Facebook's turn and 1 is AdMob's; a step of 1 makes that
        // network's fallback dialog due.
        AdConfig.showCount = AdConfig.facebookStep = AdConfig.adMobStep = 0;
        FullScreenDialog.ad = null;
        FallbackDialog.ad = null;
    }

    private static void idle() {
        // Runs every queued main-looper task, which is where the no-fill callbacks, including the
        // fallback dialogs' own, are delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A screen that asks for the interstitials (AdConfig.setup), once both have failed. */
    private static MenuActivity adScreen() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle();
        return menu;
    }

    private static void assertOpened(Activity from, Class<?> target) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Compares class names and turns a missing intent into null, so a failure shows the
        // expected name against null instead of throwing.
        assertEquals(target.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void screensRequestEachNetworkOnceAndBothFailuresEndTheLoading() {
        adScreen();
        // Kept to show that the second screen reuses these same ad objects instead of requesting
        // new ones.
        Object facebook = InterstitialAds.facebookAd, adMob = InterstitialAds.adMobAd;
        assertTrue(InterstitialAds.facebookRequested && InterstitialAds.adMobRequested);
        assertFalse(InterstitialAds.facebookLoading || InterstitialAds.adMobLoading);

        adScreen();
        assertSame(facebook, InterstitialAds.facebookAd);
        assertSame(adMob, InterstitialAds.adMobAd);
    }

    @Test
    public void loadingEndsOnlyWhenTheFallbackDialogsAdsFailToo() {
        AdConfig.setup(Robolectric.buildActivity(Activity.class).setup().get());
        // Only the first two queued tasks run, so both loading flags are still true: the
        // interstitials failing alone does not end loading.
        shadowOf(Looper.getMainLooper()).runOneTask(); // the two interstitials' "no fill"
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(InterstitialAds.facebookLoading && InterstitialAds.adMobLoading);

        idle(); // the fallback dialogs' own ads' "no fill"
        assertFalse(InterstitialAds.facebookLoading || InterstitialAds.adMobLoading);
    }

    @Test
    public void backLeavesTheScreenAndAsksTheUsedNetworkForANewAd() {
        ActivityInstantCall calls = Robolectric.buildActivity(ActivityInstantCall.class).setup().get();
        idle();
        Object facebook = InterstitialAds.facebookAd, adMob = InterstitialAds.adMobAd;

        // Back with showCount 0 uses Facebook's turn: the count becomes 1 and only the Facebook ad
        // object is replaced by a new request.
        calls.onBackPressed();
        assertTrue(calls.isFinishing());
        assertEquals(1, AdConfig.showCount);
        assertTrue(InterstitialAds.facebookRequested);
        assertNotSame(facebook, InterstitialAds.facebookAd);
        assertSame(adMob, InterstitialAds.adMobAd);
    }

    @Test
    public void startActivityWithAdOpensTheTargetAndFinishesOnlyForTrueSpelledThreeWays() {
        // Only these three spellings finish the caller. false and the mixed-case tRUE must leave
        // it open, so the match is not a plain case-insensitive one.
        List<String> finishing = Arrays.asList("true", "True", "TRUE");
        for (String finish : new String[] {"true", "True", "TRUE", "false", "tRUE"}) {
            for (int path = 0; path < 4; path++) { // Facebook's or AdMob's turn; its ad failed, or still loads
                freshProcess();
                // Paths 0 and 2 give showCount 0; paths 1 and 3 give 1.
                AdConfig.showCount = path % 2;
                Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
                AdConfig.setup(screen);
                // On paths 0 and 1 both ads fail first; on paths 2 and 3 the call comes while both
                // are still loading.
                if (path < 2) idle();

                InterstitialAds.startActivityWithAd(screen, Thankyou.class, finish);
                assertOpened(screen, Thankyou.class);
                // The message names the spelling and path of a failing round.
                assertEquals(finish + " on path " + path, finishing.contains(finish), screen.isFinishing());
                idle(); // the pending requests end before the next round
            }
        }
    }

    @Test
    public void whileTheDueNetworkStillLoadsTheTargetOpensAtOnceWithoutUsingAnAd() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // No idle here, so both networks are still loading when startActivityWithAd is called.
        AdConfig.setup(screen);

        for (int count = 0; count < 2; count++) {
            AdConfig.showCount = count;
            InterstitialAds.startActivityWithAd(screen, Thankyou.class, "false");
            assertOpened(screen, Thankyou.class);
            // showCount is unchanged, since no ad was used on either turn.
            assertEquals(count, AdConfig.showCount);
        }
        assertTrue(InterstitialAds.facebookRequested && InterstitialAds.adMobRequested);
    }

    @Test
    public void withNoAdRequestedTheTargetStillOpensAndBothNetworksAreAsked() {
        for (int count = 0; count < 2; count++) { // Facebook's turn, then AdMob's
            freshProcess();
            AdConfig.showCount = count;
            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

            InterstitialAds.startActivityWithAd(screen, Thankyou.class, "false");
            assertOpened(screen, Thankyou.class);
            assertTrue(InterstitialAds.facebookRequested && InterstitialAds.adMobRequested);
            idle();
        }
    }

    @Test
    public void dueFallbackDialogShowsAndItsCloseControlOrBackGoesOnToTheTarget() {
        MenuActivity screen = adScreen();
        // Both steps at 1 make a fallback dialog due on the next call for each network.
        AdConfig.facebookStep = AdConfig.adMobStep = 1;

        // The first call shows Facebook's FullScreenDialog, and nothing opens while it is up.
        InterstitialAds.startActivityWithAd(screen, Thankyou.class, "false");
        Dialog facebookDialog = ShadowDialog.getLatestDialog();
        assertTrue(facebookDialog instanceof FullScreenDialog && facebookDialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        facebookDialog.findViewById(android.R.id.closeButton).performClick();
        assertFalse(facebookDialog.isShowing());
        // Closing sets the Facebook step back to 0, and only then does the target open.
        assertEquals(0, AdConfig.facebookStep);
        assertOpened(screen, Thankyou.class);

        // The next call falls to AdMob, whose FallbackDialog is dismissed by a full back key
        // press, down then up.
        InterstitialAds.startActivityWithAd(screen, Thankyou.class, "false");
        Dialog adMobDialog = ShadowDialog.getLatestDialog();
        assertTrue(adMobDialog instanceof FallbackDialog && adMobDialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        adMobDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        adMobDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(adMobDialog.isShowing());
        assertEquals(0, AdConfig.adMobStep);
        assertOpened(screen, Thankyou.class);
        // finish was false, so the menu stays open through both dialogs.
        assertFalse(screen.isFinishing());
    }

    /** The splash asked for the ads before; the start screen's own exit ad never loads. */
    private static StartActivity startScreenWithExitDialog() {
        adScreen();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        // Back on the start screen opens the exit dialog instead of leaving.
        start.onBackPressed();
        return start;
    }

    @Test
    public void exitDialogOkGoesToThankyouAndLeavesTheStartScreenOpen() {
        StartActivity start = startScreenWithExitDialog();

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        assertOpened(start, Thankyou.class);
        // OK opens Thankyou, yet the start screen is not finished.
        assertFalse(start.isFinishing());
    }

    @Test
    public void exitDialogOkStillGoesToThankyouAfterTwoScreensWereLeftWithBack() {
        MenuActivity tips = adScreen(), menu = adScreen();
        // Two screens left with back change the shared static ad state first, and the exit
        // dialog's OK must still reach Thankyou.
        tips.onBackPressed();
        menu.onBackPressed();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        start.onBackPressed();

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        assertOpened(start, Thankyou.class);
    }

    @Test
    public void splashTimerTakesTheSplashOnAfterThreeSecondsWithoutAnAdEvent() {
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        // 3000 ms in total with a 1000 ms tick: nothing has happened at 2900 ms, and the next 200
        // ms passes 3000.
        new SplashTimer(splash, 3000L, 1000L).start();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertOpened(splash, StartActivity.class);
        // When it finishes, the timer opens StartActivity and finishes the splash.
        assertTrue(splash.isFinishing());
    }
}
