package com.dorsavio.girlfriends.basic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorsavio.girlfriends.advice.MenuActivity;
import com.dorsavio.girlfriends.livecallmodul.ActivityMain2;
import com.dorsavio.girlfriends.prankchat.R;
import com.dorsavio.girlfriends.random.SelectRoomActivity;

import unnamed.AdUtils;
import unnamed.BaseActivity;
import unnamed.NativeAdHelper;
import unnamed.VideoStore;

public class MainMenuActivity extends BaseActivity {

    /**
     * Opens the room picker only when the splash step filled VideoStore.videoUrls; an empty list
     * shows a toast instead.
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
        // Back is routed entirely through AdUtils; super.onBackPressed is never called here, so
        // this screen only closes if AdUtils closes it.
        AdUtils.handleBackPress(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_menu);

        // AdUtils is initialised before setupMenu and the native ad below, which run after it.
        AdUtils.init((Context) this);

        AdUtils.setupMenu(this);

        NativeAdHelper.show(this, (FrameLayout) findViewById(R.id.MainContainer), (ImageView) findViewById(R.id.image_sqaure));

        // The btnlive button opens the room picker, while call_Live opens ActivityMain2.
        findViewById(R.id.btnlive).setOnClickListener(view -> openSelectRoom());

        findViewById(R.id.btnchat).setOnClickListener(view -> openChat());

        findViewById(R.id.call_Live).setOnClickListener(view -> openLive());
    }
}
