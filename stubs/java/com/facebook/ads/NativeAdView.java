// Stand-in for Facebook Audience Network's NativeAdView (the ad SDK is not served): renders a blank view of the chosen height.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public final class NativeAdView {
    private NativeAdView() {
    }

    public enum Type {
        HEIGHT_300(300);

        final int heightDp;

        Type(int heightDp) {
            this.heightDp = heightDp;
        }
    }

    public static View render(Context context, NativeAd ad, Type type) {
        return StandIn.blankView(context, type.heightDp);
    }
}
