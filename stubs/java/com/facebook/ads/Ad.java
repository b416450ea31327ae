// Stand-in for Facebook Audience Network's Ad (the ad SDK is not served): what every ad can do.
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
