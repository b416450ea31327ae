/*
 * Registers and unregisters a caller's touch-exploration listener with AccessibilityManager. It
 * does this only on API 19 (KitKat) and newer, and returns false on older releases or for a null
 * listener. Each call wraps the listener in a new TouchStateListenerWrapper. The wrapper takes its
 * equality and hash code from the wrapped listener, so the wrapper built for removal matches the
 * one built at registration.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityCompat {
    public static boolean addTouchStateListener(AccessibilityManager accessibilityManager, TouchStateListener touchStateListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The boolean result is the manager's own answer; a null listener never reaches the
            // manager.
            return touchStateListener == null ? false : accessibilityManager.addTouchExplorationStateChangeListener(new TouchStateListenerWrapper(touchStateListener));
        } else {
            return false;
        }
    }

    public static boolean removeTouchStateListener(AccessibilityManager accessibilityManager, TouchStateListener touchStateListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return touchStateListener == null ? false : accessibilityManager.removeTouchExplorationStateChangeListener(new TouchStateListenerWrapper(touchStateListener));
        } else {
            return false;
        }
    }

    /**
     * Adapts the platform callback to TouchStateListener by forwarding each state change to the
     * wrapped listener.
     */
    public static class TouchStateListenerWrapper implements AccessibilityManager.TouchExplorationStateChangeListener {
        public final TouchStateListener listener;

        public TouchStateListenerWrapper(TouchStateListener touchStateListener) {
            this.listener = touchStateListener;
        }

        @Override
        public void onTouchExplorationStateChanged(boolean enabled) {
            this.listener.onTouchExplorationStateChanged(enabled);
        }

        @Override
        public int hashCode() {
            return this.listener.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // The exact-class check means a subclass instance never compares equal. Together with
            // hashCode, it makes two wrappers of the same listener interchangeable.
            if (obj != null && TouchStateListenerWrapper.class == obj.getClass()) {
                return this.listener.equals(((TouchStateListenerWrapper) obj).listener);
            }
            return false;
        }
    }

    public interface TouchStateListener {
        void onTouchExplorationStateChanged(boolean enabled);
    }
}
