/*
 * Lists the stored contacts so one can be picked for a scheduled call. It works like the
 * instant-call list, except that a tap opens ActivitySet_Schedule, passing name, number, image
 * path, video path and row index as extras. onCreate loads the contacts and chooses between the
 * list and the "not found" text. onResume reloads from ContactDatabase each time the screen
 * returns, and the click listener indexes that reloaded list.
 */
package com.dorsavio.girlfriends.livecallmodul;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsavio.girlfriends.prankchat.R;

import java.util.ArrayList;

import unnamed.AdConfig;
import unnamed.NativeAdLoader;
import unnamed.AppInitializer;
import unnamed.Contact;
import unnamed.ContactAdapter;
import unnamed.ContactDatabase;

public class ActivityScheduleCall extends Activity {

    /**
     * Static and separate from ActivityInstantCall.selectedIndex; it holds the last row tapped on
     * this screen.
     */
    public static int selectedIndex = 0;
    public ImageView backButton;
    public ArrayList<Contact> contacts;
    public ContactDatabase dbHelper;
    public ListView listView;
    public TextView noResultsText;
    public ImageView squareImage;
    public FrameLayout mainContainer;


    public void onBackPressed() {
        // Back is handed to AdConfig without calling super, so the screen closes only if AdConfig
        // finishes it.
        AdConfig.handleBackPress(ActivityScheduleCall.this);
    }

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.schedulecall);

        new AppInitializer(this);

        AdConfig.init(this);
        AdConfig.setup(this);

        mainContainer = findViewById(R.id.MainContainer);
        squareImage = findViewById(R.id.img_square);
        NativeAdLoader.loadNativeBannerAd(this, mainContainer, squareImage);

        listView = findViewById(R.id.listView1);
        EditText nameEdit = findViewById(R.id.nameEdit);
        EditText phoneEdit = findViewById(R.id.phoneEdit);
        backButton = findViewById(R.id.back);
        noResultsText = findViewById(R.id.txtNoFound);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityScheduleCall.this.finish();
            }

        });

        dbHelper = new ContactDatabase(this);
        dbHelper.getWritableDatabase();
        contacts = new ArrayList<>();
        // The list is filled from the database before the empty check below, which decides what
        // the screen shows.
        for (Contact cn : dbHelper.getAllContacts()) {
            String log = " Name: " + cn.getName() + ",Image: " + cn.getImagePath() + ",Number: " + cn.getNumber() + " ,Video: " + cn.getVideoPath();
            // Add contacts to list
            contacts.add(cn);
        }

        // With an empty table, the "not found" text is shown and the list is hidden.
        if (contacts.size() == 0) {
            noResultsText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            noResultsText.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

            listView.setAdapter(new ContactAdapter(ActivityScheduleCall.this, contacts));
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Recorded before the intent is built, so it reflects the tap even if building
                    // the intent later fails.
                    selectedIndex = position;
                    Intent intent = new Intent(ActivityScheduleCall.this, ActivitySet_Schedule.class);
                    intent.putExtra(ContactDatabase.KEY_NAME, contacts.get(position).getName());
                    intent.putExtra(ContactDatabase.KEY_NUMBER, contacts.get(position).getNumber());
                    intent.putExtra("path", contacts.get(position).getImagePath());
                    intent.putExtra("videoPath", contacts.get(position).getVideoPath());
                    // The row index is passed along so the scheduling screen can identify the
                    // contact's position in this list.
                    intent.putExtra("position", position);

                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Please Select Medium Size Video and Image...", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void onResume() {
        super.onResume();
        // Replacing the field keeps the click listener, which reads contacts when tapped, in step
        // with the adapter set below.
        contacts = new ArrayList<>();
        contacts.clear();
        for (Contact cn : dbHelper.getAllContacts()) {
            String log = " Name: " + cn.getName() + ",Image: " + cn.getImagePath() + ",Number: " + cn.getNumber() + " ,Video: " + cn.getVideoPath();
            contacts.add(cn);
        }

        // Set on every resume, including right after onCreate. Visibility is not recalculated
        // here, so a list that started empty stays hidden.
        listView.setAdapter(new ContactAdapter(this, contacts));
    }
}
