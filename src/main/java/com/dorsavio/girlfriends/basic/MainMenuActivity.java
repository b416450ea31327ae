/*
 * Shows the main menu with a native ad and three buttons, each opening another screen: btnlive
 * opens SelectRoomActivity only when the shared VideoStore.videoUrls list has entries, btnchat
 * opens MenuActivity and call_Live opens ActivityMain2. Ad setup runs in onCreate before the
 * native ad loads, and back presses are handed to AdConfig.
 */
package com.dorsavio.girlfriends.basic;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dorsavio.girlfriends.advice.MenuActivity;
import com.dorsavio.girlfriends.livecallmodul.ActivityMain2;
import com.dorsavio.girlfriends.prankchat.R;
import com.dorsavio.girlfriends.random.SelectRoomActivity;

import unnamed.AdConfig;
import unnamed.BaseActivity;
import unnamed.NativeAdLoader;
import unnamed.VideoStore;

public class MainMenuActivity extends BaseActivity {

    /**
     * The list is filled by SplashActivity's VideoListTask; when it is empty, for example after a
     * videosize of 0 made that task add nothing, a toast is shown and no screen opens.
     */
    public void openSelectRoom(){
        if (VideoStore.videoUrls.size()>0){
            startActivity(new Intent(this, SelectRoomActivity.class));
        }else{
            Toast.makeText(this,"No Data Found,Please Relaunch Your Application",Toast.LENGTH_SHORT).show();
        }
    }

    public void openChat(){
        startActivity(new Intent(MainMenuActivity.this, MenuActivity.class));
    }

    public void openLive(){
        startActivity(new Intent(MainMenuActivity.this, ActivityMain2.class));
    }

    @Override
    public void onBackPressed() {
        // Back is routed entirely through AdConfig; super.onBackPressed is never called here, so
        // this screen only closes if AdConfig closes it.
        AdConfig.handleBackPress(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_menu);

        // AdConfig is initialised before setup and the native ad below, which run after it.
        AdConfig.init(this);

        AdConfig.setup(this);

        NativeAdLoader.loadNativeAdWithFallback(this, findViewById(R.id.MainContainer), findViewById(R.id.image_sqaure));

        findViewById(R.id.btnlive).setOnClickListener(view -> openSelectRoom());

        findViewById(R.id.btnchat).setOnClickListener(view -> openChat());

        findViewById(R.id.call_Live).setOnClickListener(view -> openLive());
    }
}
