/*
 * Screen with one button and one native ad slot. onCreate sets the layout, calls AdConfig.init
 * before AdConfig.setup, wires btn2 to another activity in this package and requests the ad; back
 * presses go to AdConfig.
 */
package com.dorsavio.girlfriends.advice;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorsavio.girlfriends.prankchat.R;

import unnamed.AdConfig;
import unnamed.BaseActivity;
import unnamed.NativeAdLoader;

public class MogoLiveVideoChatActivity extends BaseActivity {


    /**
     * super.onBackPressed is not called, leaving back to AdConfig.handleBackPress.
     */
    @Override
    public void onBackPressed() {
        AdConfig.handleBackPress(MogoLiveVideoChatActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mogolibevideochat);

        AdConfig.init(this);
        AdConfig.setup(MogoLiveVideoChatActivity.this);

        findViewById(R.id.btn2).setOnClickListener(v ->
        {Intent intent = new Intent(MogoLiveVideoChatActivity.this, VLiveStreamLiveVideoActivity.class);
        startActivity(intent);
        });

        FrameLayout nativeAdLayout = findViewById(R.id.MainContainer);
        ImageView  Image_nativead = findViewById(R.id.img_square);

        // The single slot uses the fallback variant, which also receives img_square.
        NativeAdLoader.loadNativeAdWithFallback(MogoLiveVideoChatActivity.this,nativeAdLayout,Image_nativead);

    }

}
