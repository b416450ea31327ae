// Stand-in for Facebook Audience Network's NativeBannerAd (the ad SDK is not served): every load ends in no fill.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
