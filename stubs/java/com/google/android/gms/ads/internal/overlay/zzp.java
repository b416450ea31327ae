// Stand-in for Google Mobile Ads' internal ad-overlay listener type (the ad SDK is not served).
package com.google.android.gms.ads.internal.overlay;

public interface zzp {
}
