/*
 * Lets the user pick a delay on a circular seek bar, then sets a one-shot alarm that broadcasts
 * the contact's name, number, list position and video path to MyBroadcastReceiver after that many
 * seconds. onCreate reads those values from the launching intent, shows the name, number and
 * photo, and wires the buttons. The seek bar listener writes the delay into tvseconds, and
 * scheduleCall later parses that text, so the text view is the only place the chosen delay is
 * held. Back, delete and scheduling all end in onBackPressed, which passes control to
 * AdConfig.handleBackPress.
 */
package com.dorsavio.girlfriends.livecallmodul;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jesusm.holocircleseekbar.lib.HoloCircleSeekBar;
import com.dorsavio.girlfriends.livecallmodul.Receiver.MyBroadcastReceiver;
import com.dorsavio.girlfriends.prankchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.AppInitializer;
import unnamed.AdConfig;
import unnamed.NativeAdLoader;
import unnamed.ContactDatabase;
import unnamed.ImageLoader;

public class ActivitySeconds extends Activity {


    public Button edit;
    public TextView tvseconds, tvnumber, tvname;
    public ImageView back, delete, videoCall;
    public int position;

    public CircleImageView circleImageView;
    public ContactDatabase myDbHandler;
    public Context context;
    public String name, number, path, videoPath;


    /**
     * Sent as the "call" extra of the alarm intent; nothing in this class reassigns it.
     */
    public boolean Call = true;


    /**
     * super is not called, so the screen closes only if AdConfig.handleBackPress does that itself.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        AdConfig.handleBackPress(ActivitySeconds.this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.seconds_activity);

        new AppInitializer(this);
        context = this;
        AdConfig.init(this);
        AdConfig.setup(ActivitySeconds.this);


        FrameLayout container = findViewById(R.id.MainContainer); // Find view by id.
        ImageView imageView = findViewById(R.id.img_square);
        NativeAdLoader.loadNativeBannerAd(ActivitySeconds.this, container, imageView);


        // Opened here so the delete handler can use the same handler later.
        myDbHandler = new ContactDatabase(ActivitySeconds.this);
        myDbHandler.getWritableDatabase();

        getIntent().getIntExtra("imageid", 20);
        name = getIntent().getStringExtra(ContactDatabase.KEY_NAME);
        number = getIntent().getStringExtra(ContactDatabase.KEY_NUMBER);
        path = getIntent().getStringExtra("path");
        // Missing extras leave position at 0 and the string fields null; each of them is forwarded
        // to the receiver as it is.
        position = getIntent().getIntExtra("position", 0);
        videoPath = getIntent().getStringExtra("videoPath");


        circleImageView = findViewById(R.id.user);
        videoCall = findViewById(R.id.videoCall);
        tvname = findViewById(R.id.sname);
        tvnumber = findViewById(R.id.snumber);
        tvseconds = findViewById(R.id.sec);
        back = findViewById(R.id.back);
        edit = findViewById(R.id.edit);
        delete = findViewById(R.id.delete);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The contact is removed by both number and name, and the screen is then left
                // through the shared back path.
                myDbHandler.deleteContact(number, name);
                onBackPressed();
            }
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        videoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scheduleCall();

            }
        });

        HoloCircleSeekBar circularSeekBar = findViewById(R.id.seekBar1);
        Log.e("skkk", "onCreate:111 " + path);
        ImageLoader.with(context).load(path).into(circleImageView);

        tvname.setText(name);
        tvnumber.setText(number);


        circularSeekBar.setOnSeekBarChangeListener(new
                HoloCircleSeekBar.a() {
                    @Override
                    public void a(HoloCircleSeekBar seekBar) {

                    }

                    @Override
                    public void a(HoloCircleSeekBar seekBar, int progressValue, boolean fromUser) {
                        // the delay starts at two seconds
                        tvseconds.setText(String.valueOf(progressValue + 2));
                    }

                    @Override
                    public void b(HoloCircleSeekBar seekBar) {

                    }
                });
    }

    @SuppressLint("WrongConstant")
    public void scheduleCall() {
        // parseInt throws NumberFormatException if tvseconds holds anything but an integer, for
        // example layout text shown before the seek bar has reported.
        int seconds = Integer.parseInt(tvseconds.getText().toString());


        Intent myIntent = new Intent(this, MyBroadcastReceiver.class);
        myIntent.putExtra(ContactDatabase.KEY_NAME, name);
        myIntent.putExtra(ContactDatabase.KEY_NUMBER, number);
        myIntent.putExtra("call", Call);
        myIntent.putExtra("position", position);
        myIntent.putExtra("videoPath", videoPath);


        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Request code and intent are the same on every call, so scheduling again replaces the
        // earlier pending alarm, extras included, instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 234324243, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The trigger time is wall-clock milliseconds, so "10" fires at now plus 10000 ms, and
        // RTC_WAKEUP may wake the device for it.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (seconds * 1000), pendingIntent);
        Toast.makeText(this, "Call set in " + seconds + " seconds", Toast.LENGTH_SHORT).show();
        // The alarm is owned by the system from here, so leaving the screen does not cancel it.
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
