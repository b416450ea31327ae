/*
 * Drives each page listed in PAGES under Robolectric. It builds the page through setup, clicks
 * every listed button and checks which screen each click started. It then runs pending main-thread
 * work, checks that the square placeholder is visible when the layout has one, and presses back to
 * confirm that the page finishes.
 */
package com.dorsavio.girlfriends.advice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.dorsavio.girlfriends.prankchat.R;
import com.dorsavio.girlfriends.random.SelectRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipsPagesTest {

    /** Each page, then pairs of a button id and the screen it opens. */
    private static final Object[][] PAGES = {
            {MenuActivity.class, R.id.btn1, LiveVideoChatAppActivity.class, R.id.btn2, MambaLiveStreamActivity.class,
                    R.id.btn3, MogoLiveVideoChatActivity.class, R.id.btn4, LiveChatDownloadActivity.class,
                    R.id.txtjoinLive, LiveChatDownloadActivity.class, R.id.txtjoinVideo, LiveVideoChatAppActivity.class},
            {LiveVideoChatAppActivity.class, R.id.btn1, MogoLiveVideoChatActivity.class, R.id.btn2, VLiveStreamLiveVideoActivity.class,
                    R.id.btn3, VoovLiveStreamActivity.class},
            {LiveChatDownloadActivity.class, R.id.btn1, SelectRoomActivity.class, R.id.btn2, SelectRoomActivity.class,
                    R.id.btn3, SelectRoomActivity.class},
            {MambaLiveStreamActivity.class, R.id.backbuttoninfo, SelectRoomActivity.class},
            {MogoLiveHotGirlActivity.class, R.id.btn1, MogoLiveVideoChatActivity.class, R.id.btn3, VoovLiveStreamActivity.class},
            {MogoLiveVideoChatActivity.class, R.id.btn2, VLiveStreamLiveVideoActivity.class},
            {VLiveStreamLiveVideoActivity.class, R.id.btn3, SelectRoomActivity.class},
            {VliveVideoStreamActivity.class, R.id.btn1, MogoLiveVideoChatActivity.class, R.id.btn2, VLiveStreamLiveVideoActivity.class},
            {VoovLiveStreamActivity.class},
    };

    @Test
    @SuppressWarnings("unchecked")
    public void eachButtonOpensItsScreenThePlaceholderShowsWithoutAdsAndBackCloses() {
        for (Object[] page : PAGES) {
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) page[0]).setup().get();
            // Odd indexes are button ids and the next index is each one's target;
            // getNextStartedActivity pops the recorded start, so each click is checked against its
            // own intent.
            for (int i = 1; i < page.length; i += 2) {
                activity.findViewById((Integer) page[i]).performClick();
                assertEquals(page[0] + " " + i, ((Class<?>) page[i + 1]).getName(),
                        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
            // Runs the work posted to the main looper so the placeholder's final visibility is
            // checked, not its state at creation.
            shadowOf(Looper.getMainLooper()).idle();
            View placeholder = activity.findViewById(R.id.img_square);
            if (placeholder != null) {
                assertEquals(page[0].toString(), View.VISIBLE, placeholder.getVisibility());
            }
            // isFinishing is set by finish(), so this passes whether back uses the default
            // handling or an override that calls finish.
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }
}
