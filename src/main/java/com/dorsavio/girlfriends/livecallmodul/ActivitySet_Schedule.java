/*
 * Offers the same contact screen and delayed-call scheduling as the seconds screen, with a time
 * picker added. onCreate reads the contact's name, number, photo path, position and video path
 * from the intent, shows them, and wires delete, back and schedule buttons. The seek bar writes
 * the delay into tvseconds, and scheduleCall parses that text to set a one-shot alarm that
 * broadcasts the contact data to MyBroadcastReceiver. Tapping timeText opens a TimePickerDialog,
 * and timeSetListener stores the chosen hour and minute in the shared calendar and shows the
 * formatted date and time.
 */
package com.dorsavio.girlfriends.livecallmodul;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.jesusm.holocircleseekbar.lib.HoloCircleSeekBar;
import com.dorsavio.girlfriends.livecallmodul.Receiver.MyBroadcastReceiver;
import com.dorsavio.girlfriends.prankchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.util.Calendar;

import unnamed.AppInitializer;
import unnamed.AdConfig;
import unnamed.NativeAdLoader;
import unnamed.ContactDatabase;

public class ActivitySet_Schedule extends Activity {


    public Button edit;
    public TextView tvseconds, tvnumber, tvname,timeText;
    public ImageView back, delete, videoCall;
    public int position;
    public ImageView img_square;
    public FrameLayout container;

    public CircleImageView circleImageView;
    public ContactDatabase myDbHandler;
    public String name, number, path, videoPath;


    /**
     * Starts at the current date and time; the picker changes only its hour and minute, so the
     * date part stays that of screen creation.
     */
    public Calendar calendar = Calendar.getInstance();


    public boolean Call = true;


    /**
     * Formats calendar for timeText using the device's default locale and style.
     */
    public DateFormat dateFormat = DateFormat.getDateTimeInstance();
    public TimePickerDialog.OnTimeSetListener timeSetListener =
            new TimePickerDialog.OnTimeSetListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onTimeSet(TimePicker view, int hourofDay, int minute) {
                    // HOUR_OF_DAY takes 0 to 23, matching the 24-hour dialog, so 2 PM arrives as
                    // 14.
                    calendar.set(Calendar.HOUR_OF_DAY, hourofDay);
                    calendar.set(Calendar.MINUTE, minute);
                    // timeText is assigned in onCreate, and this runs only after its click opens
                    // the dialog, so it is set by then.
                    timeText.setText(dateFormat.format(calendar.getTime()));
                }
            };


    @Override
    public void onBackPressed() {
        AdConfig.handleBackPress(ActivitySet_Schedule.this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setschedule);

        new AppInitializer(this);
        AdConfig.init(this);
        AdConfig.setup(ActivitySet_Schedule.this);


        container = findViewById(R.id.MainContainer); // Find view by id.
        img_square = findViewById(R.id.img_square);
        NativeAdLoader.loadNativeBannerAd(ActivitySet_Schedule.this, container, img_square);


        myDbHandler = new ContactDatabase(ActivitySet_Schedule.this);
        myDbHandler.getWritableDatabase();

        getIntent().getIntExtra("imageid", 20);
        name = getIntent().getStringExtra(ContactDatabase.KEY_NAME);
        number = getIntent().getStringExtra(ContactDatabase.KEY_NUMBER);
        path = getIntent().getStringExtra("path");
        // Absent extras give position 0 and null strings, passed on unchanged when scheduling.
        position = getIntent().getIntExtra("position", 0);
        videoPath = getIntent().getStringExtra("videoPath");


        circleImageView = findViewById(R.id.userrpo);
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
        Log.e("skkk", "onCreate:222 " + path);
        // Unlike the seconds screen, the photo is set straight from the path string as a URI.
        circleImageView.setImageURI(Uri.parse(path));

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

        timeText = findViewById(R.id.timeBtn);
        timeText.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                    // The dialog opens at the calendar's stored hour and minute, so a second
                    // opening starts from the last picked time.
                    new TimePickerDialog(ActivitySet_Schedule.this,timeSetListener,calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),true)
                            .show();

            }
        });
    }

    @SuppressLint("WrongConstant")
    public void scheduleCall() {
        // Throws NumberFormatException if tvseconds does not hold an integer.
        int seconds = Integer.parseInt(tvseconds.getText().toString());


        Intent myIntent = new Intent(this, MyBroadcastReceiver.class);
        myIntent.putExtra(ContactDatabase.KEY_NAME, name);
        myIntent.putExtra(ContactDatabase.KEY_NUMBER, number);
        myIntent.putExtra("call", Call);
        myIntent.putExtra("position", position);
        myIntent.putExtra("videoPath", videoPath);


        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Request code and intent match the seconds screen, so the two screens replace each
        // other's pending alarm, extras included.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 234324243, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Fires at wall-clock now plus seconds times 1000, so "30" means 30000 ms from now, and
        // RTC_WAKEUP may wake the device.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (seconds * 1000), pendingIntent);
        Toast.makeText(this, "Call set in " + seconds + " seconds", Toast.LENGTH_SHORT).show();
        // The pending alarm lives on in the system after the screen is left.
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
