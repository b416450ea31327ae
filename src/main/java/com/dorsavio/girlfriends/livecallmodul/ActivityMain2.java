/*
 * Main menu screen. onCreate requests storage permission, sets up ads and a native ad, and wires
 * three entries to ActivityInstantCall, ActivityScheduleCall and ActivityAdd_Person. The on-screen
 * back arrow finishes the screen directly, while the system back key goes through AdConfig.
 * onRequestPermissionsResult handles only request code 111, which requestStoragePermission uses.
 */
package com.dorsavio.girlfriends.livecallmodul;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dorsavio.girlfriends.prankchat.R;

import unnamed.AdConfig;
import unnamed.NativeAdLoader;
import unnamed.AppInitializer;
import unnamed.BaseActivity;

public class ActivityMain2 extends BaseActivity {
    public LinearLayout addContactLayout;
    public LinearLayout callListLayout;
    private Boolean READ_STORAGE = Boolean.valueOf(false);
    private Boolean READ_CONTACTS = Boolean.valueOf(false);
    private Boolean CALL_ACTIONS = Boolean.valueOf(false);
    public FrameLayout mainContainer;
    public ImageView squareImage;

    @SuppressLint({"WrongConstant"})
    public final void requestStoragePermission() {
        // The request is made only on API 23 and above, where runtime permissions exist, and only
        // while write access is not yet granted, so a later launch does not ask again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // onRequestPermissionsResult acts on code 111.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
        }
    }
    @Override
    public void onBackPressed() {
        // super is not called, so back finishes this screen only if AdConfig does so.
        AdConfig.handleBackPress(ActivityMain2.this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main2activity);
        // Runs before the ad setup, so the permission dialog can appear while the rest of onCreate
        // continues; the result arrives later in onRequestPermissionsResult.
        requestStoragePermission();

        AdConfig.init(this);
        AdConfig.setup(this);

        new AppInitializer(this);


        RelativeLayout adContainer = findViewById(R.id.adViewContainer);
        mainContainer = findViewById(R.id.MainContainer);
        squareImage = findViewById(R.id.img_square);


        NativeAdLoader.loadNativeAdWithFallback(this, mainContainer, squareImage);


        addContactLayout = findViewById(R.id.add_contact);
        callListLayout = findViewById(R.id.call_list);


        callListLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ActivityMain2.this, ActivityInstantCall.class));
            }
        });

        findViewById(R.id.schedulecall).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ActivityMain2.this, ActivityScheduleCall.class));
            }
        });
        addContactLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ActivityMain2.this, ActivityAdd_Person.class));
            }
        });
        // The on-screen back arrow finishes directly and skips AdConfig.handleBackPress.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityMain2.this.finish();
            }
        });

    }

    @SuppressLint({"WrongConstant"})
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 111:
                // An empty result array, which happens when the request is interrupted, is treated
                // the same as a denial.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "No Permissions ", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
