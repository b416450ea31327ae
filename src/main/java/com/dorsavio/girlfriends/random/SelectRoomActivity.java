/*
 * Lists one numbered room per video URL in VideoStore as a plain ListView built in code; tapping a
 * room starts the random chat with that room's URL.
 */
package com.dorsavio.girlfriends.random;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.VideoStore;

/**
 * The room picker: one room per video URL; choosing a room opens the random video chat with that
 * room's video.
 */
public class SelectRoomActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> rooms = new ArrayList<>();
        // Labels count from 1 while positions count from 0, so tapping "Room 3" (position 2)
        // passes videoUrls.get(2); an empty store leaves the list empty.
        for (int i = 1; i <= VideoStore.videoUrls.size(); i++) {
            rooms.add("Room " + i);
        }
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rooms));
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, Chat1Activity.class).putExtra("videoPath", VideoStore.videoUrls.get(position))));
        setContentView(list);
    }
}
