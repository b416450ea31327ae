// Stand-in for Facebook Audience Network's NativeAd (the ad SDK is not served): every load ends in no fill.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }
}
