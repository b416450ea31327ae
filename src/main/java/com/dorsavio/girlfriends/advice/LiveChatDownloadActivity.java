/*
 * Screen with a blinking prompt, three buttons that each open SelectRoomActivity, and two native
 * ad slots. onCreate sets the layout, runs AdConfig.init and then AdConfig.setup, starts the
 * animation, wires the buttons and requests the ads; the back key is handed to AdConfig.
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
import com.dorsavio.girlfriends.random.SelectRoomActivity;

import unnamed.AdConfig;
import unnamed.BaseActivity;
import unnamed.NativeAdLoader;

public class LiveChatDownloadActivity extends BaseActivity {


    /**
     * super.onBackPressed is not called, so what back does on this screen depends entirely on
     * AdConfig.handleBackPress.
     */
    @Override
    public void onBackPressed() {
        AdConfig.handleBackPress(LiveChatDownloadActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livechatdownload);

        AdConfig.init(this);

        AdConfig.setup(LiveChatDownloadActivity.this);


        View joinDownloadText = findViewById(R.id.txtjoinDownload);
        // Loaded from resources and started on the prompt text each time the screen is created.
        Animation aniFade = AnimationUtils.loadAnimation(this,R.anim.blink_animation);
        joinDownloadText.startAnimation(aniFade);

        // All three buttons share one target, the room selection screen.
        findViewById(R.id.btn1).setOnClickListener(v ->
        {Intent intent = new Intent(LiveChatDownloadActivity.this, SelectRoomActivity.class);
        startActivity(intent);
        });

        findViewById(R.id.btn2).setOnClickListener(v ->
        {Intent intent = new Intent(LiveChatDownloadActivity.this, SelectRoomActivity.class);
        startActivity(intent);
        });

        findViewById(R.id.btn3).setOnClickListener(v ->
        {Intent intent = new Intent(LiveChatDownloadActivity.this, SelectRoomActivity.class);
        startActivity(intent);
        });

        FrameLayout nativeAdLayout = findViewById(R.id.MainContainer);
        FrameLayout nativeAdLayout1 = findViewById(R.id.MainContainer1);
        ImageView  Image_nativead = findViewById(R.id.img_square);
        // The first container uses the fallback variant, which also receives the img_square image;
        // the second container uses the plain loader.
        NativeAdLoader.loadNativeAdWithFallback(LiveChatDownloadActivity.this,nativeAdLayout,Image_nativead);

        NativeAdLoader.loadNativeAd(LiveChatDownloadActivity.this, nativeAdLayout1);

    }

}
