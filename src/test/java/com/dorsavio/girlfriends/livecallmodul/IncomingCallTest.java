/*
 * Tests the incoming fake call: the receiver that turns an alarm into the ringing screen, that
 * screen's ring, vibration and notifications, the swipes that answer or decline, and the video
 * call screen with its camera. setUp resets the ad state and gives the emulated phone a default
 * ringtone and a raised ring volume, so the ringing screen has something to play. ring builds each
 * ringing screen the same way: it hands MyBroadcastReceiver an alarm intent with Bea's extras and
 * sets up the activity the receiver starts. In one test, DeviceCamera replaces Robolectric's
 * camera shadow so that parameters act as a copy.
 */
package com.dorsavio.girlfriends.livecallmodul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.dorsavio.girlfriends.livecallmodul.Receiver.MyBroadcastReceiver;
import com.dorsavio.girlfriends.prankchat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.ContactDatabase;

/** The alarm, the ringing screen and the video call. */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {

    private Application app;

    @Before
    public void setUp() {
        CallSetupTest.resetAds();
        app = RuntimeEnvironment.getApplication();
        // The phone has a default ringtone and its ring volume up.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
    }

    /** The ringing screen the receiver opens for an alarm carrying Bea's call (as set in CallSetupTest). */
    private ActivityController<ActivityFakeRinger> ring() {
        // The same three extras the call screens put on their alarm.
        Intent alarm = new Intent(app, MyBroadcastReceiver.class)
                .putExtra(ContactDatabase.KEY_NAME, "Bea").putExtra(ContactDatabase.KEY_NUMBER, "222")
                .putExtra("videoPath", "/b.mp4");
        // Calls the receiver directly. It starts the ringing screen from the application, so the
        // intent is read from the application's shadow.
        new MyBroadcastReceiver().onReceive(app, alarm);
        return Robolectric.buildActivity(ActivityFakeRinger.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    private static void swipe(View button, float dx, float dy) {
        // Down at (100,100), then a move and an up at (100+dx,100+dy), 50 ms apart, so the button
        // sees one drag of that offset.
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
    }

    private static NotificationManager notifications(Context c) {
        return (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void ringingScreenShowsTheCallerRingsVibratesAndPostsAnOngoingIncomingCall() {
        ActivityFakeRinger ringer = ring().get();

        assertEquals("Bea", ((TextView) ringer.findViewById(R.id.callerName)).getText().toString());
        assertEquals("222", ((TextView) ringer.findViewById(R.id.phoneNumber)).getText().toString());
        // The screen's own ringtone field reports that it is playing.
        assertTrue(ringer.ringtone.isPlaying());
        assertTrue(shadowOf((Vibrator) ringer.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        Notification incoming = shadowOf(notifications(ringer)).getAllNotifications().get(0);
        // The incoming-call notification is posted as ongoing.
        assertTrue((incoming.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("Bea", incoming.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.incoming_call), incoming.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** Regression: an answered call, once ended, is not reported as missed. */
    @Test
    public void swipingRightAnswersIntoTheVideoCallAndEndingItPostsNoMissedCall() {
        ActivityController<ActivityFakeRinger> c = ring();
        ActivityFakeRinger ringer = c.get();

        // A 300 px drag to the right answers the call.
        swipe(ringer.findViewById(R.id.callActionButton), 300, 0);
        Intent video = shadowOf(ringer).getNextStartedActivity();
        assertEquals(ActivityCamera.class.getName(), video.getComponent().getClassName());
        assertEquals("/b.mp4", video.getStringExtra("videoPath"));
        assertEquals("Bea", video.getStringExtra(ContactDatabase.KEY_NAME));
        assertEquals("222", video.getStringExtra(ContactDatabase.KEY_NUMBER));

        // Ending and destroying the answered call must leave no notification at all.
        ringer.findViewById(R.id.endCall).performClick();
        assertTrue(ringer.isFinishing());
        c.pause().stop().destroy();
        assertTrue(shadowOf(notifications(ringer)).getAllNotifications().isEmpty());
    }

    @Test
    public void aShortMoveDoesNothingAndSwipingLeftUpOrDownDeclinesAsAMissedCall() {
        // Each row is one declining drag: left, up, then down.
        float[][] declines = {{-300, 0}, {0, -300}, {0, 300}};
        for (float[] d : declines) {
            ActivityController<ActivityFakeRinger> c = ring();
            ActivityFakeRinger ringer = c.get();
            View button = ringer.findViewById(R.id.callActionButton);
            // A 150 px diagonal drag counts as neither gesture: the screen stays and keeps
            // ringing.
            swipe(button, 150, 150);
            assertFalse(ringer.isFinishing());
            assertTrue(ringer.ringtone.isPlaying());

            swipe(button, d[0], d[1]);
            assertTrue(ringer.isFinishing());
            assertNull(shadowOf(ringer).getNextStartedActivity());
            c.pause().stop().destroy();
            // Exactly one notification remains after a decline: the missed call.
            assertEquals(1, shadowOf(notifications(ringer)).size());
            Notification missed = shadowOf(notifications(ringer)).getAllNotifications().get(0);
            assertEquals("Bea", missed.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(app.getString(R.string.missed_call), missed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // Clears it so the next round counts from zero.
            notifications(ringer).cancelAll();
        }
    }

    @Test
    public void videoCallPlaysTheGivenVideoBackPausesItAndEndCloses() {
        Intent intent = new Intent(app, ActivityCamera.class).putExtra("videoPath", "/b.mp4");
        ActivityCamera call = Robolectric.buildActivity(ActivityCamera.class, intent).setup().get();
        VideoView video = call.findViewById(R.id.video);
        ShadowVideoView player = shadowOf(video);

        assertEquals("/b.mp4", player.getVideoURIString());
        // Robolectric's VideoView does not prepare by itself, so the listener is called by hand to
        // start playback.
        player.getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());
        // Back pauses the video but leaves the call screen open.
        call.onBackPressed();
        assertFalse(video.isPlaying());
        assertFalse(call.isFinishing());
        call.findViewById(R.id.end).performClick();
        assertTrue(call.isFinishing());
    }

    /** A camera whose parameters are a copy, as on a device: only setParameters changes them. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * Comma-separated focus modes the fake device reports, set before each screen is built.
         */
        static String focusModes;
        @RealObject private Camera real;

        @Implementation
        @Override
        protected Camera.Parameters getParameters() {
            // Builds a fresh Parameters for this camera and loads the shadow's current values into
            // it, so edits to the returned object reach the camera only through setParameters.
            Camera.Parameters copy = ReflectionHelpers.callConstructor(Camera.Parameters.class, ClassParameter.from(Camera.class, real));
            copy.unflatten(super.getParameters().flatten());
            // Replaces the supported-mode list with the test's chosen value.
            copy.set("focus-mode-values", focusModes);
            return copy;
        }
    }

    /** Regression: configureCamera sets continuous focus only where supported, and applies it. The camera is not kept once the call's surface is gone. */
    @Test
    @Config(shadows = DeviceCamera.class)
    public void openingTheFrontCameraAppliesContinuousFocusWhenSupportedAndItsSurfaceGoingAwayReleasesIt() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers a front-facing camera under id 1.
        ShadowCamera.addCameraInfo(1, front);
        // One round where continuous-picture is supported and one where it is not.
        for (String supported : new String[]{"auto,continuous-picture", "auto,fixed"}) {
            DeviceCamera.focusModes = supported;
            ActivityCamera call = Robolectric.buildActivity(ActivityCamera.class, new Intent().putExtra("videoPath", "/b.mp4")).setup().get();
            SurfaceView surface = call.findViewById(R.id.surfaceView1);
            // Robolectric's fake holder does not fire its callbacks, so each registered callback
            // gets surfaceCreated by hand, which opens the camera.
            for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(surface.getHolder());
            }

            assertTrue(shadowOf(call.camera).isPreviewing());
            // The focus mode must be continuous-picture exactly when the mode list contains it,
            // and the message names the failing round's list.
            assertEquals(supported, supported.contains("continuous-picture"),
                    "continuous-picture".equals(call.camera.getParameters().getFocusMode()));

            // Holds the opened camera so its release can be checked after the surface callbacks
            // run.
            Camera opened = call.camera;
            for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceDestroyed(surface.getHolder());
            }
            assertTrue(shadowOf(opened).isReleased());
        }
    }
}
