// Stand-in for Facebook Audience Network's AdSettings (the ad SDK is not served): settings are ignored.
package com.facebook.ads;

public final class AdSettings {
    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
