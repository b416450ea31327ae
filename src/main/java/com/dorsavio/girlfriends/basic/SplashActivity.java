/*
 * Runs the launch screen: it prepares ads, starts loading an interstitial and reads the remote
 * "data" node for a base video URL (v_url) and a count (videosize). VideoListTask turns those into
 * the shared VideoStore.videoUrls list, and every outcome (task done, bad count or read error)
 * ends in showAdThenStart. That method waits, then either shows the loaded interstitial, whose
 * close callback opens StartActivity, or opens StartActivity directly. countDownTimer is shared
 * between showAdThenStart and the ad listener, which cancels it when the ad opens or closes.
 */
package com.dorsavio.girlfriends.basic;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.dorsavio.girlfriends.prankchat.R;

import java.util.ArrayList;

import unnamed.AdConfig;
import unnamed.AppInitializer;
import unnamed.BaseActivity;
import unnamed.DataError;
import unnamed.DataListener;
import unnamed.DataNode;
import unnamed.PrefManager;
import unnamed.RemoteDatabase;
import unnamed.SplashTimer;
import unnamed.VideoStore;

public class SplashActivity extends BaseActivity {

    public InterstitialAd interstitialAd;
    public CountDownTimer countDownTimer;

    public void showAdThenStart(){

        Log.e("TAG","CALL-> 2");

        // The 4000 ms delay gives the interstitial, whose load began in onCreate, time to finish
        // before isLoaded is checked; if it is still loading then, the splash finishes without
        // showing it.
        new Handler().postDelayed(() -> {

            Log.e("TAG","CALL-> 5");

            if (interstitialAd != null && interstitialAd.isLoaded()) {

                Log.e("TAG","CALL-> 6");

                interstitialAd.show();

                // The timer is kept in the field so onAdOpened and onAdClosed can cancel it once
                // the ad is on screen or dismissed.
                countDownTimer = new SplashTimer(this,3000L, 1000L).start();

            } else {

                Log.e("TAG","CALL-> 7");

                startActivity(new Intent(this, StartActivity.class));
                finish();
            }
        },4000L);
    }

    public final void loadInterstitialAd() {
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

            // Once the ad is shown, onAdClosed is what moves on to StartActivity; onAdFailedToLoad
            // and onAdLoaded only log, leaving the choice to the isLoaded check in
            // showAdThenStart.
            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    try {
                        countDownTimer.cancel();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }


                    try {
                        Intent in=new Intent(SplashActivity.this, StartActivity.class);
                        startActivity(in);
                        finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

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

                    try {
                        countDownTimer.cancel();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the video URL list from a base URL and a count: onPreExecute swaps in a fresh list on
     * the UI thread, doInBackground appends one entry per index from 1 to E_VIDEO_COUNT,
     * zero-padding single digits, and onPostExecute hands over to showAdThenStart. With base "b/"
     * and count 11 the list runs b/01/01.mp4 to b/09/09.mp4, then b/10/10.mp4 and b/11/11.mp4; a
     * count of 0 or less leaves it empty.
     */
    public class VideoListTask extends AsyncTask<Object, Integer, String> {

        public String E_URL;
        public int E_VIDEO_COUNT;

        public VideoListTask(int video_count, String e_URL) {
            E_VIDEO_COUNT = video_count;
            E_URL = e_URL;
        }

        @Override
        public String doInBackground(Object... objects) {

            for (int i = 1; i <= E_VIDEO_COUNT; i++) {

                if (i<10){
                    VideoStore.videoUrls.add(this.E_URL + "0" + i + "/0" + i + ".mp4");
                }else {
                    VideoStore.videoUrls.add(this.E_URL + i + "/" + i + ".mp4");
                }
            }

            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            VideoStore.videoUrls = new ArrayList<>();

            Log.e("TAG", "CALL-> 3");

        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            Log.e("TAG", "CALL-> 4");

            showAdThenStart();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        AdConfig.setup(this);

        MobileAds.initialize(this, AdConfig.appId);

        new PrefManager(this).setValue("NO");

        AdConfig.init(this);

        AppInitializer.init(this);

        // The interstitial starts loading here, alongside the remote read below, so it can be
        // ready when showAdThenStart checks it.
        loadInterstitialAd();

        RemoteDatabase.getInstance().getReference().child("data").addListener(new DataListener() {

            @Override
            public void onData(DataNode data) {

                // videosize goes through String.valueOf, so a missing value becomes "null" and a
                // decimal such as 12.0 becomes "12.0"; both make parseInt below throw
                // NumberFormatException.
                String P_V_URL = (String) data.child("v_url").getValue();
                String P_VIDEO_COUNT = String.valueOf(data.child("videosize").getValue());

                Log.e("TAG", "CALL");

                // videosize may be text or a number; if it is missing or not numeric, the app moves
                // on without a URL list, as on a read error.
                try {
                    new VideoListTask(Integer.parseInt(P_VIDEO_COUNT), P_V_URL).execute();
                } catch (NumberFormatException e) {
                    showAdThenStart();
                }

            }

            @Override
            public void onError(DataError firebaseError) {
                showAdThenStart();
            }
        });


    }

}
