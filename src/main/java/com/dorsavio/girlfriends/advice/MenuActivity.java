/*
 * Menu that links to four activities in this package through six clickable views and shows two
 * native ad slots. onCreate sets the layout, calls AdConfig.init before AdConfig.setup, wires the
 * click targets and requests both ads with the plain loader; back presses go to AdConfig.
 */
package com.dorsavio.girlfriends.advice;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.dorsavio.girlfriends.prankchat.R;

import unnamed.AdConfig;
import unnamed.BaseActivity;
import unnamed.NativeAdLoader;

public class MenuActivity extends BaseActivity {


    /**
     * super.onBackPressed is not called, so whatever back does here comes from
     * AdConfig.handleBackPress.
     */
    @Override
    public void onBackPressed() {
        AdConfig.handleBackPress(MenuActivity.this);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        AdConfig.init(this);
        AdConfig.setup(MenuActivity.this);

        AnimationUtils.loadAnimation(this,R.anim.blink_animation);


        // Two targets are reachable twice: btn1 and txtjoinVideo open the same activity, and btn4
        // and txtjoinLive open another shared one.
        findViewById(R.id.btn1).setOnClickListener(v ->
                {Intent intent = new Intent(MenuActivity.this, LiveVideoChatAppActivity.class);
                    startActivity(intent);
                });

        findViewById(R.id.btn2).setOnClickListener(v ->
        {Intent intent = new Intent(MenuActivity.this, MambaLiveStreamActivity.class);
        startActivity(intent);
        });

        findViewById(R.id.btn3).setOnClickListener(v ->
        {Intent intent = new Intent(MenuActivity.this, MogoLiveVideoChatActivity.class);
        startActivity(intent);
        });
        findViewById(R.id.btn4).setOnClickListener(v ->
        {Intent intent = new Intent(MenuActivity.this, LiveChatDownloadActivity.class);
        startActivity(intent);
        });

        findViewById(R.id.txtjoinLive).setOnClickListener(v ->
        {Intent intent = new Intent(MenuActivity.this, LiveChatDownloadActivity.class);
        startActivity(intent);
        });

        findViewById(R.id.txtjoinVideo).setOnClickListener(v ->
        {Intent intent = new Intent(MenuActivity.this, LiveVideoChatAppActivity.class);
        startActivity(intent);
        });


        // Both containers use the plain loader; no fallback image is passed on this screen.
        FrameLayout nativeAdLayout = findViewById(R.id.MainContainer);
        FrameLayout nativeAdLayout1 = findViewById(R.id.MainContainer1);
        NativeAdLoader.loadNativeAd(MenuActivity.this,nativeAdLayout);
        NativeAdLoader.loadNativeAd(MenuActivity.this,nativeAdLayout1);
    }





}
