/*
 * Screen with two buttons and two native ad slots. onCreate sets the layout, calls AdConfig.init
 * before AdConfig.setup, wires btn1 and btn3 to two other activities and requests the ads; back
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

public class MogoLiveHotGirlActivity extends BaseActivity {


    /**
     * super.onBackPressed is not called; AdConfig.handleBackPress alone handles back.
     */
    @Override
    public void onBackPressed() {
        AdConfig.handleBackPress(MogoLiveHotGirlActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mogolivehotgirl);

        AdConfig.init(this);
        AdConfig.setup(MogoLiveHotGirlActivity.this);

        // Only btn1 and btn3 get listeners here, each opening a different activity.
        findViewById(R.id.btn1).setOnClickListener(v ->
        {Intent intent = new Intent(MogoLiveHotGirlActivity.this, MogoLiveVideoChatActivity.class);
        startActivity(intent);
        });

        findViewById(R.id.btn3).setOnClickListener(v ->
        {Intent intent = new Intent(MogoLiveHotGirlActivity.this, VoovLiveStreamActivity.class);
        startActivity(intent);
        });

        FrameLayout nativeAdLayout = findViewById(R.id.MainContainer);
        FrameLayout nativeAdLayout1 = findViewById(R.id.MainContainer1);
        ImageView  Image_nativead = findViewById(R.id.img_square);
        // The first container uses the fallback variant with img_square, the second the plain
        // loader.
        NativeAdLoader.loadNativeAdWithFallback(MogoLiveHotGirlActivity.this,nativeAdLayout,Image_nativead);

        NativeAdLoader.loadNativeAd(MogoLiveHotGirlActivity.this, nativeAdLayout1);


    }

}
