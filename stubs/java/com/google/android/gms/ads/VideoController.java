// Stand-in for Google Mobile Ads' VideoController (the ad SDK is not served): no video ever plays.
package com.google.android.gms.ads;

public final class VideoController {
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
