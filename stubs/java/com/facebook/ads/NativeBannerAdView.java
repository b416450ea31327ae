// Stand-in for Facebook Audience Network's NativeBannerAdView (the ad SDK is not served): renders a blank view of the chosen height.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public final class NativeBannerAdView {
    private NativeBannerAdView() {
    }

    public enum Type {
        HEIGHT_120(120);

        final int heightDp;

        Type(int heightDp) {
            this.heightDp = heightDp;
        }
    }

    public static View render(Context context, NativeBannerAd ad, Type type) {
        return StandIn.blankView(context, type.heightDp);
    }
}
