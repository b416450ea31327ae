/*
 * Screen with a single native ad slot and no buttons. onCreate sets the layout, calls
 * AdConfig.init before AdConfig.setup and requests the ad; back presses go to AdConfig.
 */
package com.dorsavio.girlfriends.advice;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorsavio.girlfriends.prankchat.R;

import unnamed.AdConfig;
import unnamed.BaseActivity;
import unnamed.NativeAdLoader;

public class VoovLiveStreamActivity extends BaseActivity {


    /**
     * super.onBackPressed is not called, so back is left to AdConfig.handleBackPress.
     */
    @Override
    public void onBackPressed() {
        AdConfig.handleBackPress(VoovLiveStreamActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voovvideostream);

        AdConfig.init(this);
        AdConfig.setup(VoovLiveStreamActivity.this);

        FrameLayout nativeAdLayout = findViewById(R.id.MainContainer);
        ImageView  Image_nativead = findViewById(R.id.img_square);
        // The ad is loaded through the fallback variant, which also receives img_square.
        NativeAdLoader.loadNativeAdWithFallback(VoovLiveStreamActivity.this,nativeAdLayout,Image_nativead);

    }

}
