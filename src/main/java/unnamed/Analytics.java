package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The app's analytics calls, kept plain: events go to the log.
 */
public class Analytics {
    public static void initialize(Context context) {
        Log.d("Analytics", "initialize " + context.getPackageName());
    }

    public static void logEvent(String event) {
        Log.d("Analytics", event);
    }
}
