// Stand-in for Facebook's app-events activation entry (obfuscated name g.a; the SDK is not served): does nothing.
package com.facebook.appevents;

import android.app.Application;

public final class g {
    private g() {
    }

    public static void a(Application application) {
    }
}
