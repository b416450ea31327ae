// Stand-in for Google Mobile Ads' AdMetadataListener (the ad SDK is not served).
package com.google.android.gms.ads.reward;

public abstract class AdMetadataListener {
    public void onAdMetadataChanged() {
    }
}
