// Stand-in helper for Google Mobile Ads (the ad SDK is not served): reports "no fill" for a load request.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import java.util.function.Supplier;

final class NoFill {
    static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {
    }

    /** A moment later on the main thread, tells the listener set by then (if any) that nothing loaded. */
    static void report(Supplier<AdListener> listenerAtPostTime) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = listenerAtPostTime.get();
            if (listener != null) {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }
}
