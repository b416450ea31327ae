/*
 * Screen with a blinking prompt, two native ad slots and three buttons, each leading to a
 * different activity in this package. onCreate sets the layout, calls AdConfig.init before
 * AdConfig.setup, starts the animation, requests the ads and then wires the buttons; back presses
 * go to AdConfig.
 */
package com.dorsavio.girlfriends.advice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorsavio.girlfriends.prankchat.R;

import unnamed.AdConfig;
import unnamed.BaseActivity;
import unnamed.NativeAdLoader;

public class LiveVideoChatAppActivity extends BaseActivity {


    /**
     * Default back handling is replaced: super is not called, so AdConfig.handleBackPress decides
     * what back does.
     */
    @Override
    public void onBackPressed() {
        AdConfig.handleBackPress(LiveVideoChatAppActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livevideochatapp);

        AdConfig.init(this);
        AdConfig.setup(LiveVideoChatAppActivity.this);

        View joinDownloadText = findViewById(R.id.txtjoinDownload);
        Animation aniFade = AnimationUtils.loadAnimation(this,R.anim.blink_animation);
        joinDownloadText.startAnimation(aniFade);

        FrameLayout nativeAdLayout = findViewById(R.id.MainContainer);
        FrameLayout nativeAdLayout1 = findViewById(R.id.MainContainer1);
        ImageView  Image_nativead = findViewById(R.id.img_square);
        // The top container gets the loader variant that also takes img_square; the second
        // container gets the plain loader.
        NativeAdLoader.loadNativeAdWithFallback(LiveVideoChatAppActivity.this,nativeAdLayout,Image_nativead);

        NativeAdLoader.loadNativeAd(LiveVideoChatAppActivity.this, nativeAdLayout1);

        // Each of btn1, btn2 and btn3 opens its own activity, so every button here leads somewhere
        // different.
        findViewById(R.id.btn1).setOnClickListener(v ->
        {Intent intent = new Intent(LiveVideoChatAppActivity.this, MogoLiveVideoChatActivity.class);
        startActivity(intent);
        });

        findViewById(R.id.btn2).setOnClickListener(v ->
        {Intent intent = new Intent(LiveVideoChatAppActivity.this, VLiveStreamLiveVideoActivity.class);
        startActivity(intent);
        });

        findViewById(R.id.btn3).setOnClickListener(v ->
        {Intent intent = new Intent(LiveVideoChatAppActivity.this, VoovLiveStreamActivity.class);
        startActivity(intent);
        });



    }

}
