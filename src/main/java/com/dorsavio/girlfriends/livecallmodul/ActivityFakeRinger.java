/*
 * Simulates an incoming phone call on screen. onCreate reads the caller's name, number, video path
 * and list position from the launch intent, posts an ongoing notification with id 1001, mutes the
 * alarm and music streams, and starts the default ringtone with a repeating vibration. A touch
 * listener on the call button tracks drags: a drag right answers the call and opens ActivityCamera
 * with the same extras, and a drag left, up or down declines it and finishes. onDestroy cancels
 * notification 1001 and posts missed-call notification 1002 unless the call was answered. It then
 * releases the wake lock and restores the ringer mode and volumes saved in onCreate.
 */
package com.dorsavio.girlfriends.livecallmodul;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.dorsavio.girlfriends.prankchat.R;

import unnamed.BaseActivity;
import unnamed.ContactDatabase;

public class ActivityFakeRinger extends BaseActivity {
    public AnimationDrawable ballAnimation = null;
    public AudioManager audioManager;
    /**
     * Stays 0 until a right drag stores the wall-clock time in milliseconds; onDestroy treats any
     * value above 0 as an answered call and anything else as a missed one.
     */
    public long callStartTime;
    public String callerName;
    public Ringtone ringtone;
    public ImageButton callActionButton;
    public ImageButton answerButton;
    public ImageButton declineButton;
    public ImageButton textButton;
    public ImageButton endCallButton;
    public RelativeLayout callActionLayout;
    public ImageView ringView;
    public ImageView ballView;
    public NotificationManager notificationManager;
    public Resources resources;
    public int ringerMode;
    public int ringVolume;
    public int musicVolume;
    public PowerManager.WakeLock wakeLock;
    public TextView callStatusText;
    public String phoneNumber;
    private Handler handler = new Handler();
    /**
     * Not changed anywhere in this class; it is forwarded to ActivityCamera as the "call" extra.
     */
    public boolean isCall = true;
    public String videoPath;
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    /**
     * Taken from the "position" extra (0 when absent) and passed on unchanged to ActivityCamera.
     */
    public int itemPosition;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint({"InvalidWakeLockTag", "ResourceType"})
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this call has to come
        // before setContentView or the framework throws.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fake_ringeractivity);
        NotificationCompat.Builder builder;
        Window window = getWindow();
        Intent myIntent = getIntent();
        Bundle extras = myIntent.getExtras();
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        TextView callerNameField;
        TextView callerNumberField;

        ImageView contactPhoto;
        builder = new NotificationCompat.Builder(this);
        callerNameField = findViewById(R.id.callerName);
        callerNumberField = findViewById(R.id.phoneNumber);
        Animation expandAnimation = AnimationUtils.loadAnimation(this, R.anim.ring_expand);
        Animation shrinkAnimation = AnimationUtils.loadAnimation(this, R.anim.ring_shrink);
        contactPhoto = findViewById(R.id.contactPhoto);
        getContentResolver();
        resources = getResources();
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The proximity wake lock turns the screen off while the phone is held to the ear. It is
        // acquired only once the call is answered.
        wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "Tag");

        // The ringer mode and the ring and music stream volumes are saved here so onDestroy can
        // put them back.
        ringerMode = audioManager.getRingerMode();
        ringVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        callActionLayout = findViewById(R.id.callActionButtons);
        callActionButton = findViewById(R.id.callActionButton);
        answerButton = findViewById(R.id.callActionAnswer);
        declineButton = findViewById(R.id.callActionDecline);
        textButton = findViewById(R.id.callActionText);
        endCallButton = findViewById(R.id.endCall);
        callStatusText = findViewById(R.id.callStatus);
        TextView callDurationField = findViewById(R.id.callDuration);
        RelativeLayout mainActivityLayout = findViewById(R.id.main);
        ringView = findViewById(R.id.ring);
        ballView = findViewById(R.id.ball);
        // The ball view's background must be an AnimationDrawable, or this cast throws a
        // ClassCastException and onCreate fails.
        ballAnimation = (AnimationDrawable) ballView.getBackground();
        ballAnimation.start();

        // A missing extra gives null, which TextView shows as empty text, so the screen still
        // opens without a name or number.
        callerName = getIntent().getStringExtra(ContactDatabase.KEY_NAME);
        phoneNumber = getIntent().getStringExtra(ContactDatabase.KEY_NUMBER);
        callerNameField.setText(callerName);
        callerNumberField.setText(phoneNumber);
        String image = getIntent().getStringExtra("path");
        int imageId = getIntent().getIntExtra("imageid", 20);
        videoPath = getIntent().getStringExtra("videoPath");
        itemPosition = getIntent().getIntExtra("position", 0);


        // These three flags let the screen appear over the lock screen and wake the display, so
        // the ringing screen shows even on a locked, dark phone.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // With reference counting off, the single release in onDestroy frees the lock however many
        // times acquire ran; the answer branch calls acquire on every qualifying move event.
        wakeLock.setReferenceCounted(false);
        builder.setSmallIcon(R.drawable.ic_call);
        builder.setOngoing(true);
        builder.setContentTitle(this.callerName);
        builder.setColor(Color.rgb(4, 137, 209));
        builder.setContentText(resources.getString(R.string.incoming_call));
        Notification incomingCallNotification = builder.build();
        // The same id 1001 is cancelled in onDestroy, so this ringing notification disappears on
        // any exit path.
        notificationManager.notify(1001, incomingCallNotification);
        // Alarm and music streams are muted while ringing. unmuteAudioStreams in onDestroy
        // reverses this.
        muteAudioStreams();
        // downX and downY are set on ACTION_DOWN, and each ACTION_MOVE compares the current point
        // against them; the state lives in the listener, not the activity.
        View.OnTouchListener touchReceiver = new View.OnTouchListener() {
            // Threshold in view pixels. Example: down at x=100; a move to x=350 gives 350-200=150
            // > 100 and answers, while x=200 gives 0 and nothing happens yet.
            float OFFSET = 200.0f;
            float downX = 0.0f;
            float downY = 0.0f;
            float moveX = 0.0f;
            float moveY = 0.0f;

            @SuppressLint({"WrongConstant"})
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // ACTION_DOWN: expand the ring and show answer, decline and text in place of
                    // the call button.
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        ringView.startAnimation(expandAnimation);
                        ballAnimation.stop();
                        answerButton.setVisibility(View.VISIBLE);
                        declineButton.setVisibility(View.VISIBLE);
                        textButton.setVisibility(View.VISIBLE);
                        callActionButton.setVisibility(View.INVISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        answerButton.setVisibility(View.INVISIBLE);
                        declineButton.setVisibility(View.INVISIBLE);
                        textButton.setVisibility(View.INVISIBLE);
                        ringView.startAnimation(shrinkAnimation);
                        ballAnimation.stop();
                        callActionButton.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveX = event.getX();
                        moveY = event.getY();
                        // Swiping right answers the call, swiping any other way declines it
                        if (moveX - OFFSET > downX) {
                            // Removing the swipe controls leaves the end-call button as the only
                            // call control once the call is answered.
                            callActionLayout.removeView(callActionButton);
                            callActionLayout.removeView(ringView);
                            callActionLayout.removeView(answerButton);
                            callActionLayout.removeView(declineButton);
                            callActionLayout.removeView(textButton);
                            callStatusText.setText("");
                            stopRingtoneAndVibrator();
                            endCallButton.setVisibility(View.VISIBLE);
                            // Setting this makes onDestroy skip the missed-call notification.
                            callStartTime = System.currentTimeMillis();
                            wakeLock.acquire();

                            Intent launchIntent = getIntent();
                            String name = launchIntent.getStringExtra(ContactDatabase.KEY_NAME);
                            String number = launchIntent.getStringExtra(ContactDatabase.KEY_NUMBER);

                            Intent cameraIntent = new Intent(ActivityFakeRinger.this, ActivityCamera.class);
                            // NEW_TASK together with CLEAR_TASK clears any task the camera screen
                            // is launched into before it starts, instead of stacking it on top.
                            cameraIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            cameraIntent.putExtra(ContactDatabase.KEY_NAME, name);
                            cameraIntent.putExtra(ContactDatabase.KEY_NUMBER, number);
                            cameraIntent.putExtra("call", isCall);
                            cameraIntent.putExtra("position", itemPosition);
                            cameraIntent.putExtra("videoPath", videoPath);
                            startActivity(cameraIntent);
                        } else if (moveX + OFFSET < downX) {
                            // Left, up and down drags all decline the same way: they stop the
                            // sound and vibration, then finish through onBackPressed.
                            stopRingtoneAndVibrator();
                            onBackPressed();
                        } else if (moveY + OFFSET < downY) {
                            stopRingtoneAndVibrator();
                            onBackPressed();
                        } else if (moveY - OFFSET > downY) {
                            stopRingtoneAndVibrator();
                            onBackPressed();
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the button's own touch handling
                // still runs after this listener.
                return false;
            }


        };
        callActionButton.setOnTouchListener(touchReceiver);
        Animation callStatusAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.call_status_pulse);
        callStatusText.startAnimation(callStatusAnimation);
        Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), defaultRingtoneUri);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        ringtone.play();
        // Pattern timings are in milliseconds, starting with a delay: wait 1000, vibrate 1000,
        // wait 1000, vibrate 1000, wait 1000. Repeat index 0 loops the whole pattern until
        // vibrator.cancel() is called.
        vibrator.vibrate(new long[]{1000, 1000, 1000, 1000, 1000}, 0);
    }

    /**
     * The cleanup steps run in order in two try blocks, so a failed notification step does not skip
     * releasing the wake lock and restoring the audio settings.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            stopMediaPlayer();
            notificationManager.cancel(1001);
            // Only an answered call sets callStartTime, so a decline, a back press or any other
            // exit during ringing ends up showing the missed-call notification.
            if (this.callStartTime > 0) {
                finishTimedCall();
            } else {
                showMissedCallNotification();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.wakeLock.release();
            this.audioManager.setRingerMode(this.ringerMode);
            this.audioManager.setStreamVolume(AudioManager.STREAM_RING, this.ringVolume, 0);
            // Needed for exits that skip the decline branch, such as the system back key while
            // ringing, which would otherwise leave the ringtone and vibration running.
            stopRingtoneAndVibrator();
            unmuteAudioStreams();
            // The music volume is set back after the stream is unmuted, so the saved level is what
            // remains.
            this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.musicVolume, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"WrongConstant"})
    public final void showMissedCallNotification() {
        // Posted under id 1002, separate from the ringing notification, so cancelling 1001 does
        // not remove it; auto-cancel removes it once tapped.
        NotificationCompat.Builder missedCallNotificationBuilder = new NotificationCompat.Builder(this);
        missedCallNotificationBuilder.setSmallIcon(android.R.drawable.stat_notify_missed_call);
        missedCallNotificationBuilder.setContentTitle(this.callerName);
        missedCallNotificationBuilder.setContentText(resources.getString(R.string.missed_call));
        missedCallNotificationBuilder.setColor(Color.rgb(4, 137, 209));
        missedCallNotificationBuilder.setAutoCancel(true);
        // Tapping the notification sends an ACTION_VIEW for the call-log directory type, which
        // opens the system call log.
        Intent myIntent = new Intent(Intent.ACTION_VIEW);
        myIntent.setType("vnd.android.cursor.dir/calls");
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, myIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        missedCallNotificationBuilder.setContentIntent(contentIntent);
        myIntent.setType("vnd.android.cursor.dir/calls");
        this.notificationManager.notify(1002, missedCallNotificationBuilder.build());
    }

    public final void finishTimedCall() {
    }

    public final void stopRingtoneAndVibrator() {
        // Both fields are set at the end of onCreate; if this runs before then, it throws a
        // NullPointerException, which onDestroy's try block catches.
        this.vibrator.cancel();
        this.ringtone.stop();
    }

    public final void stopMediaPlayer() {
        // Nothing happens when the player is null or already stopped, so this can be called from
        // both onDestroy and onClickEndCall.
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }
    }

    public final void muteAudioStreams() {
        this.audioManager.setStreamMute(AudioManager.STREAM_ALARM, true);
        this.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
    }

    public final void unmuteAudioStreams() {
        this.audioManager.setStreamMute(AudioManager.STREAM_ALARM, false);
        this.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    /**
     * Stops any playback, then finishes through onBackPressed; the remaining cleanup happens in
     * onDestroy.
     */
    public void onClickEndCall(View view) {
        stopMediaPlayer();
        onBackPressed();
    }
}
