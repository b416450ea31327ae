/*
 * Hosts the start screen: a native ad, two buttons that ask for camera, phone-state and storage
 * permissions through Dexter and then open MainMenuActivity or Chat1Activity, and share and rate
 * buttons. onCreate loads an interstitial into the static interstitialAd field, whose close
 * callback opens Thankyou and finishes this screen. Back shows an exit dialog instead of leaving;
 * its OK button shows that interstitial when it is loaded, so closing it leads to Thankyou, and
 * otherwise hands Thankyou to InterstitialAds.startActivityWithAd.
 */
package com.dorsavio.girlfriends.basic;

import android.Manifest.permission;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.dorsavio.girlfriends.Thankyou;
import com.dorsavio.girlfriends.prankchat.R;
import com.dorsavio.girlfriends.random.Chat1Activity;

import java.util.List;

import unnamed.AdConfig;
import unnamed.BaseActivity;
import unnamed.InterstitialAds;
import unnamed.NativeAdLoader;

public class StartActivity extends BaseActivity {

    /**
     * Static, so the ad created by the most recent StartActivity onCreate is the one returned by
     * getInterstitialAd; each new instance replaces it.
     */
    public static InterstitialAd interstitialAd;

    public static InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    /**
     * A new ad object is built and its load started on each call; loading finishes later, so the
     * exit dialog's OK button may find it not yet loaded and take the fallback branch.
     */
    public final void initAds() {
        try {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(AdConfig.adMobUnitId);

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdConfig.adMobTestDevice).build();

        try {
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {

                // The ad is only shown from the exit dialog, so closing it completes the exit:
                // Thankyou opens and finish removes StartActivity from the back stack.
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    try {
                        Intent in=new Intent(StartActivity.this, Thankyou.class);
                        startActivity(in);
                        finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // A failed load only logs; isLoaded then stays false and the dialog's OK button
                // takes the startActivityWithAd branch.
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);

                    Log.e("TAG", "CALL-> 10");
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    Log.e("TAG", "CALL-> 9");

                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All four permissions must be granted before MainMenuActivity opens; if any is denied the
     * screen simply stays, and a later tap runs the check again.
     */
    public final void requestPermissionsThenMenu(){
        Dexter.withActivity(this)
                .withPermissions(permission.CAMERA,permission.READ_PHONE_STATE,permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener(){

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report)
                    {
                        if (report.areAllPermissionsGranted())
                        {
                            startActivity(new Intent(StartActivity.this, MainMenuActivity.class));
                        }
                        report.isAnyPermissionPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token)
                    {
                        // Continuing the token lets the system permission dialog appear again
                        // without first showing any explanation.
                        token.continuePermissionRequest();
                    }

                }).onSameThread().check();
    }

    /**
     * Same four permissions and flow as requestPermissionsThenMenu, but a full grant opens
     * Chat1Activity.
     */
    public final void requestPermissionsThenChat(){
        Dexter.withActivity(this)
                .withPermissions(permission.CAMERA,permission.READ_PHONE_STATE, permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener(){

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report)
                    {
                        if (report.areAllPermissionsGranted()){
                            startActivity(new Intent(StartActivity.this, Chat1Activity.class));
                        }
                        report.isAnyPermissionPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token)
                    {
                        token.continuePermissionRequest();
                    }
                }).onSameThread().check();
    }

    /**
     * super is never called, so back does not close this screen directly; the full-screen dialog
     * offers exit (OK), stay (Cancel) or rating the app.
     */
    @Override
    public void onBackPressed() {

        Dialog dialog = new Dialog(this, R.style.fulldialog);

        dialog.setContentView(R.layout.custome_dailog_banner);

        NativeAdLoader.loadNativeAdWithFallback(this, dialog.findViewById(R.id.MainContainer), dialog.findViewById(R.id.img_square));

        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The ad is shown only when present and fully loaded; once shown, the
                    // onAdClosed callback set in initAds opens Thankyou.
                    if (getInterstitialAd() != null &&
                            getInterstitialAd().isLoaded()) {

                        getInterstitialAd().show();

                    } else {

                        // The "false" string is passed to InterstitialAds.startActivityWithAd as is.
                        InterstitialAds.startActivityWithAd(StartActivity.this, Thankyou.class,"false");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The market: URI asks an installed store app to show this app's listing.
        dialog.findViewById(R.id.btn_Rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dorsavio.girlfriends")));

            }
        });

        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);

        // AdConfig is initialised before initAds, which reads AdConfig.adMobUnitId and
        // adMobTestDevice.
        AdConfig.init(this);

        NativeAdLoader.loadNativeAdWithFallback(this, findViewById(R.id.MainContainer), findViewById(R.id.image_sqaure));

        initAds();

        findViewById(R.id.done).setOnClickListener(view -> requestPermissionsThenChat());

        findViewById(com.karumi.dexter.R.id.start).setOnClickListener(view -> requestPermissionsThenMenu());

        // Shares plain text through a chooser: the app_name string as subject and, as body, the
        // same name followed by a blank line and the store link.
        findViewById(R.id.more).setOnClickListener(view -> {
            Intent shareIntent=new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(com.karumi.dexter.R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(com.karumi.dexter.R.string.app_name) + "\n\n" + "https://play.google.com/store/apps/details?id=com.dorsavio.girlfriends");
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        });

        findViewById(R.id.rate).setOnClickListener(view ->

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dorsavio.girlfriends"))));
    }

}
