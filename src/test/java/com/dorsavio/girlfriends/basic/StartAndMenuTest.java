/*
 * Checks the start screen and the main menu. It covers which screen each button opens, the share
 * and rate intents, the exit dialog, and the guard that keeps the live rooms shut while no video
 * URL is loaded. setUp empties the static VideoStore.videoUrls before every test, so a test has
 * videos only after it fills the list itself. afterPermissions lets a button whose action passes
 * through Dexter's permission screen be checked like one that opens its target directly.
 */
package com.dorsavio.girlfriends.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dorsavio.girlfriends.advice.MenuActivity;
import com.dorsavio.girlfriends.livecallmodul.ActivityMain2;
import com.dorsavio.girlfriends.prankchat.R;
import com.dorsavio.girlfriends.random.Chat1Activity;
import com.dorsavio.girlfriends.random.SelectRoomActivity;
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.VideoStore;

@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {

    @Before
    public void setUp() {
        // The tests share this static list. Without the reset, URLs set in one test would open the
        // rooms in another.
        VideoStore.videoUrls = new ArrayList<>();
    }

    /** Runs Dexter's permission screen, when it asks for one, as the phone would; gives the screen that opened then. */
    private static String afterPermissions(Activity start) {
        // The first started activity may be Dexter's permission screen rather than the real
        // target.
        Intent next = shadowOf(start).getNextStartedActivity();
        if (next.getComponent().getClassName().equals(DexterActivity.class.getName())) {
            // Taking Dexter's activity through setup and destroy lets it report the permission
            // result. Idling the main looper then runs the callback before the next started intent
            // is read.
            Robolectric.buildActivity(DexterActivity.class, next).setup().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(start).getNextStartedActivity();
        }
        return next.getComponent().getClassName();
    }

    @Test
    public void startAndDoneOpenTheMenuAndTheChatOncePermissionsAreGranted() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The four permissions are granted up front so Dexter reports them as granted and the
        // clicks below reach their targets.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.CAMERA, permission.READ_PHONE_STATE,
                permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE);
        // Start leads to the main menu, and done leads to the chat.
        start.findViewById(R.id.start).performClick();
        assertEquals(MainMenuActivity.class.getName(), afterPermissions(start));
        start.findViewById(R.id.done).performClick();
        assertEquals(Chat1Activity.class.getName(), afterPermissions(start));
    }

    @Test
    public void shareRateAndTheExitDialog() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        start.findViewById(R.id.more).performClick();
        // The more button starts a chooser, and the share intent travels inside it as
        // EXTRA_INTENT.
        Intent share = shadowOf(start).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String appName = start.getString(R.string.app_name);
        assertEquals(appName, share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text is the app name, a blank line, then the Play Store page for the package.
        assertEquals(appName + "\n\nhttps://play.google.com/store/apps/details?id=com.dorsavio.girlfriends", share.getStringExtra(Intent.EXTRA_TEXT));

        start.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=com.dorsavio.girlfriends", shadowOf(start).getNextStartedActivity().getDataString());

        // Back does not leave at once: it shows an exit dialog, and the screen keeps running.
        start.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(start.isFinishing());
        // The dialog's rate button opens the same market page as the screen's rate button.
        exit.findViewById(R.id.btn_Rate).performClick();
        assertEquals("market://details?id=com.dorsavio.girlfriends", shadowOf(start).getNextStartedActivity().getDataString());
        exit.findViewById(R.id.btn_cancel).performClick();
        assertFalse(exit.isShowing());
    }

    @Test
    public void mainMenuOpensRoomsOnlyWithVideosAndItsOtherScreens() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();

        // While the list is empty, the live button starts nothing and shows a toast instead.
        menu.findViewById(R.id.btnlive).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals("No Data Found,Please Relaunch Your Application", ShadowToast.getTextOfLatestToast());

        // A single URL is enough to open the rooms.
        VideoStore.videoUrls = new ArrayList<>(Arrays.asList("http://v/01/01.mp4"));
        menu.findViewById(R.id.btnlive).performClick();
        assertEquals(SelectRoomActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.btnchat).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.call_Live).performClick();
        assertEquals(ActivityMain2.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // Unlike the start screen, back on the menu finishes it straight away.
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }
}
