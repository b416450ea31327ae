// Stand-in for Google Mobile Ads' formats.NativeAd (the ad SDK is not served): only the Image type.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
