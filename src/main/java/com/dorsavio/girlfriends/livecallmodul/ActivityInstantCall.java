/*
 * Shows the contacts stored in ContactDatabase as a list for starting an instant call, with ad
 * setup and a native banner at the top. Tapping a row opens ActivitySeconds with that contact's
 * name, number, image path, video path and row index. onResume reloads the list from the database
 * whenever the screen returns, so newly added contacts appear. The click listener reads the
 * contacts field at tap time, so it always indexes the list that onResume last loaded.
 */
package com.dorsavio.girlfriends.livecallmodul;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

public class ActivityInstantCall extends Activity {

    /**
     * Static, so the last tapped row index can be read from other classes and survives this
     * activity instance.
     */
    public static int selectedIndex = 0;
    public ImageView backButton;
    public ArrayList<Contact> contacts;
    public ContactDatabase dbHelper;
    public ListView listView;
    public TextView noResultsText;
    public ImageView squareImage;
    public FrameLayout mainContainer;


    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // Back is handed entirely to AdConfig without calling super, so this screen closes only if
        // AdConfig finishes it.
        AdConfig.handleBackPress(ActivityInstantCall.this);
    }

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.instantcall);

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
                ActivityInstantCall.this.finish();
            }

        });

        dbHelper = new ContactDatabase(this);
        dbHelper.getWritableDatabase();

        contacts = new ArrayList<>();

        // Each stored contact is logged and copied into the list that backs the adapter.
        for (Contact cn : dbHelper.getAllContacts()) {
            String log = " Name: " + cn.getName() + ",Image: " + cn.getImagePath() + ",Number: " + cn.getNumber() + " ,Video: " + cn.getVideoPath();
            // Writing Contacts to log
            Log.e("dsdsdsdd", "wwwwwwwwwwwwww" + log);
            Log.d("Result: ", log);
            // Add contacts to list
            contacts.add(cn);
        }

        // With no contacts, the "not found" text is shown and the list is hidden.
        if (contacts.size() == 0) {
            noResultsText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            noResultsText.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

            listView.setAdapter(new ContactAdapter(ActivityInstantCall.this, contacts));

        }



        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Stored before the intent is built, so the index is recorded even if building
                    // the intent then fails.
                    selectedIndex = position;

                    Intent intent = new Intent(ActivityInstantCall.this, ActivitySeconds.class);
                    intent.putExtra(ContactDatabase.KEY_NAME, contacts.get(position).getName());
                    intent.putExtra(ContactDatabase.KEY_NUMBER, contacts.get(position).getNumber());
                    Log.e("sk111", "onItemClick: " + contacts.get(position).getImagePath());
                    intent.putExtra("path", contacts.get(position).getImagePath());
                    intent.putExtra("videoPath", contacts.get(position).getVideoPath());
                    // The row index travels with the intent and later becomes itemPosition in the
                    // call screen.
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
        // A new list replaces the field, so the click listener indexes the same data as the new
        // adapter.
        contacts = new ArrayList<>();
        contacts.clear();
        for (Contact cn : dbHelper.getAllContacts()) {


            String log = " Name: " + cn.getName() + ",Image: " + cn.getImagePath() + ",Number: " + cn.getNumber() + " ,Video: " + cn.getVideoPath();

            contacts.add(cn);


        }

        // A fresh adapter is set on every resume, including the first one right after onCreate.
        listView.setAdapter(new ContactAdapter(this, contacts));

    }
}
