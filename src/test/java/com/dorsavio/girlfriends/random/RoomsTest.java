/*
 * Drives the room picker and the chat screen under Robolectric, with VideoStore.videoUrls filled
 * in by each test before any activity is built. The first test clicks a room, then checks the
 * intent it starts and the URI the chat's VideoView is given. The second empties the store and
 * checks that the chat finishes with a toast.
 */
package com.dorsavio.girlfriends.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.VideoView;

import com.dorsavio.girlfriends.prankchat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.VideoStore;

@RunWith(RobolectricTestRunner.class)
public class RoomsTest {
    private final List<String> urls = Arrays.asList("http://v/01/01.mp4", "http://v/02/02.mp4", "http://v/03/03.mp4");

    /**
     * Builds and sets up a chat screen from the given intent, then returns the URI string its
     * VideoView holds.
     */
    private static String playing(Intent intent) {
        Chat1Activity chat = Robolectric.buildActivity(Chat1Activity.class, intent).setup().get();
        return shadowOf((VideoView) chat.findViewById(R.id.video)).getVideoURIString();
    }

    @Test
    public void eachRoomPlaysItsVideoAndTheChatAloneplaysOneOfThem() {
        // Three URLs give three rooms, as the next assertion checks.
        VideoStore.videoUrls = new ArrayList<>(urls);
        SelectRoomActivity picker = Robolectric.buildActivity(SelectRoomActivity.class).setup().get();
        ListView rooms = picker.findViewById(android.R.id.list);
        assertEquals(3, rooms.getAdapter().getCount());

        // Clicking position 1 must hand the chat the second URL, urls.get(1), the one ending in
        // 02.mp4.
        shadowOf(rooms).performItemClick(1);
        Intent chat = shadowOf(picker).getNextStartedActivity();
        assertEquals(Chat1Activity.class.getName(), chat.getComponent().getClassName());
        assertEquals(urls.get(1), playing(chat));

        // A bare Intent names no room, yet the chat still plays some URL from the store.
        assertTrue(urls.contains(playing(new Intent())));
    }

    @Test
    public void theChatWithNoVideosSaysSoAndGoesBack() {
        // With an empty store the chat must finish during setup and show this toast.
        VideoStore.videoUrls = new ArrayList<>();
        Chat1Activity chat = Robolectric.buildActivity(Chat1Activity.class).setup().get();
        assertTrue(chat.isFinishing());
        assertEquals("No Data Found,Please Relaunch Your Application", ShadowToast.getTextOfLatestToast());
    }
}
