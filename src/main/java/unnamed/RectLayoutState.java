/*
 * Holds one immutable snapshot of window layout: enabled, visible, focused and animating flags, a
 * window mode integer, five named bounds rectangles and a list of excluded rectangles.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public final class RectLayoutState {

    public final boolean isEnabled;

    public final int windowMode;

    public final Rect primaryBounds;

    public final Rect topBounds;

    public final Rect bottomBounds;

    public final boolean isVisible;

    public final Rect leftBounds;

    public final boolean isFocused;

    public final Rect rightBounds;

    public final List<Rect> excludedBounds;

    public final boolean isAnimating;

    // timestamp, isMultiWindow and slideEffectSize are accepted but not stored
    public RectLayoutState(long timestamp, boolean isMultiWindow, boolean isEnabled,
            int windowMode, Rect primaryBounds,
            Rect topBounds, Rect bottomBounds, boolean isVisible,
            Rect leftBounds, boolean isFocused,
            Rect rightBounds, float slideEffectSize, boolean isAnimating,
            List<Rect> excludedBounds) {

        // The references are stored as given, with no copy and no null check. A caller that later
        // mutates a Rect or the list also changes this snapshot, because final only fixes the
        // references.
        this.isEnabled = isEnabled;
        this.windowMode = windowMode;
        this.primaryBounds = primaryBounds;
        this.topBounds = topBounds;
        this.bottomBounds = bottomBounds;
        this.isVisible = isVisible;
        this.leftBounds = leftBounds;
        this.isFocused = isFocused;
        this.rightBounds = rightBounds;
        this.isAnimating = isAnimating;
        this.excludedBounds = excludedBounds;
    }
}
