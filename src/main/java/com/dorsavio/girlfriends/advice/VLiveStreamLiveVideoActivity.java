/*
 * Screen with one button and one native ad slot. onCreate sets the layout, runs AdConfig.init
 * before AdConfig.setup, points btn3 at SelectRoomActivity and requests the ad; the back key is
 * handed to AdConfig.
 */
package com.dorsavio.girlfriends.advice;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorsavio.girlfriends.prankchat.R;
import com.dorsavio.girlfriends.random.SelectRoomActivity;

import unnamed.AdConfig;
import unnamed.BaseActivity;
import unnamed.NativeAdLoader;

public class VLiveStreamLiveVideoActivity extends BaseActivity {


    /**
     * Back is fully delegated: super.onBackPressed is not called.
     */
    @Override
    public void onBackPressed() {
        AdConfig.handleBackPress(VLiveStreamLiveVideoActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vlivestreamlivevideo);

        AdConfig.init(this);
        AdConfig.setup(VLiveStreamLiveVideoActivity.this);

        // btn3 is the only wired button; it opens the room selection screen.
        findViewById(R.id.btn3).setOnClickListener(v ->
        {Intent intent = new Intent(VLiveStreamLiveVideoActivity.this, SelectRoomActivity.class);
        startActivity(intent);
        });

        FrameLayout nativeAdLayout = findViewById(R.id.MainContainer);
        ImageView  Image_nativead = findViewById(R.id.img_square);
        // The single slot uses the fallback variant, which also takes img_square.
        NativeAdLoader.loadNativeAdWithFallback(VLiveStreamLiveVideoActivity.this,nativeAdLayout,Image_nativead);

    }

}
