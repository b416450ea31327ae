package com.dorsavio.girlfriends.random;

import android.os.Bundle;
import android.widget.Toast;

import com.dorsavio.girlfriends.livecallmodul.ActivityCamera;

import java.util.Random;

import unnamed.VideoStore;

/**
 * The random video chat: the video call screen playing the chosen room's video, or a random one
 * when no room was chosen.
 */
public class Chat1Activity extends ActivityCamera {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("videoPath") && !VideoStore.videoUrls.isEmpty()) {
            getIntent().putExtra("videoPath", VideoStore.videoUrls.get(new Random().nextInt(VideoStore.videoUrls.size())));
        }
        super.onCreate(savedInstanceState);
        if (videoPath == null) {
            Toast.makeText(this, "No Data Found,Please Relaunch Your Application", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
