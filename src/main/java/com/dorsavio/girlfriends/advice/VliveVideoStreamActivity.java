/*
 * Screen with two buttons and two native ad slots. onCreate sets the layout, calls AdConfig.init
 * before AdConfig.setup, wires btn1 and btn2 to two other activities in this package and requests
 * the ads; back presses go to AdConfig.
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

public class VliveVideoStreamActivity extends BaseActivity {


    /**
     * super.onBackPressed is not called; AdConfig.handleBackPress decides what back does.
     */
    @Override
    public void onBackPressed() {
        AdConfig.handleBackPress(VliveVideoStreamActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vlivevideostream);

        AdConfig.init(this);
        AdConfig.setup(VliveVideoStreamActivity.this);

        // btn1 and btn2 each open a different activity in this package.
        findViewById(R.id.btn1).setOnClickListener(v ->
        {Intent intent = new Intent(VliveVideoStreamActivity.this, MogoLiveVideoChatActivity.class);
        startActivity(intent);
        });

        findViewById(R.id.btn2).setOnClickListener(v ->
        {Intent intent = new Intent(VliveVideoStreamActivity.this, VLiveStreamLiveVideoActivity.class);
        startActivity(intent);
        });

        FrameLayout nativeAdLayout = findViewById(R.id.MainContainer);
        FrameLayout nativeAdLayout1 = findViewById(R.id.MainContainer1);
        ImageView  Image_nativead = findViewById(R.id.img_square);

        // The first container uses the fallback variant with img_square, the second the plain
        // loader.
        NativeAdLoader.loadNativeAdWithFallback(VliveVideoStreamActivity.this,nativeAdLayout,Image_nativead);

        NativeAdLoader.loadNativeAd(VliveVideoStreamActivity.this, nativeAdLayout1);
    }

}
