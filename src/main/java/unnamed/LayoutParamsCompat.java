/*
 * Reads the start and end margins of layout params. On API 17 and newer it uses the
 * direction-aware getters; on older releases it falls back to the right and left margins, since
 * those releases have no layout direction.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;

public final class LayoutParamsCompat {
    public static int getMarginEndCompat(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? marginLayoutParams.getMarginEnd() : marginLayoutParams.rightMargin;
    }

    public static int getMarginStartCompat(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? marginLayoutParams.getMarginStart() : marginLayoutParams.leftMargin;
    }
}
