/*
 * Screen with one native ad slot and a view that opens SelectRoomActivity. onCreate sets the
 * layout, calls AdConfig.init before AdConfig.setup, wires the click and requests the ad; the back
 * key goes to AdConfig.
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

public class MambaLiveStreamActivity extends BaseActivity {


    /**
     * super.onBackPressed is not called here; AdConfig.handleBackPress alone decides what back
     * does.
     */
    @Override
    public void onBackPressed() {
        AdConfig.handleBackPress(MambaLiveStreamActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mambalivestream);

        AdConfig.init(this);
        AdConfig.setup(MambaLiveStreamActivity.this);

        // The backbuttoninfo view starts the room selection screen; it does not finish this
        // activity.
        findViewById(R.id.backbuttoninfo).setOnClickListener(v ->
        {Intent intent = new Intent(MambaLiveStreamActivity.this, SelectRoomActivity.class);
        startActivity(intent);
        });

        FrameLayout nativeAdLayout = findViewById(R.id.MainContainer);
        ImageView  Image_nativead = findViewById(R.id.img_square);
        // The only ad slot uses the fallback variant that also receives img_square.
        NativeAdLoader.loadNativeAdWithFallback(MambaLiveStreamActivity.this,nativeAdLayout,Image_nativead);

    }

}
