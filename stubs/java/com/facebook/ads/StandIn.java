// Stand-in helper for Facebook Audience Network (the ad SDK is not served): posts the no-fill report and makes blank ad views.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

final class StandIn {
    private StandIn() {
    }

    /** Runs the report a moment later on the main thread. */
    static void later(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    /** A plain empty view, full width and heightDp high. */
    static View blankView(Context context, int heightDp) {
        View view = new View(context);
        float density = context.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Math.round(heightDp * density)));
        return view;
    }
}
