// Stand-in for Google Mobile Ads' InterstitialAd (the ad SDK is not served): every load ends in no fill.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        NoFill.report(() -> listener);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
