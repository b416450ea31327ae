package unnamed;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * androidx.core's notification builder under the name the call screens use.
 */
public class NotificationSupport {
    public static class Builder extends NotificationCompat.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
