/*
 * Carries the optional fonts, text colors, text sizes and background drawables that TemplateView
 * applies to its text views and main background. The Builder takes no settings: build returns an
 * instance with every field at Java's default, null or 0, so every getter reports unset. Values
 * are supplied by subclasses that override getters, as the tests do.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

/**
 * The style values TemplateView applies; a value left unset (null or 0) is not applied.
 */
public class TemplateStyles {
    /**
     * One typeface per text role: primary (the headline), secondary, body and call to action.
     */
    private Typeface primaryTextTypeface;
    private Typeface secondaryTextTypeface;
    private Typeface bodyTextTypeface;
    private Typeface callToActionTextTypeface;
    /**
     * Colors are packed ARGB ints; 0 means unset, so fully transparent black cannot be requested.
     */
    private int primaryTextColor;
    private int secondaryTextColor;
    private int bodyTextColor;
    private int callToActionTextColor;
    /**
     * Sizes are in scaled pixels, as the tests check: 30 becomes 30sp; 0 means unset.
     */
    private float primaryTextSize;
    private float secondaryTextSize;
    private float bodyTextSize;
    private float callToActionTextSize;
    /**
     * A per-view background set here wins over mainBackgroundColor for that view.
     */
    private ColorDrawable mainBackgroundColor;
    private ColorDrawable primaryTextBackgroundColor;
    private ColorDrawable secondaryTextBackgroundColor;
    private ColorDrawable bodyBackgroundColor;
    private ColorDrawable callToActionBackgroundColor;

    public static class Builder {
        public TemplateStyles build() {
            return new TemplateStyles();
        }
    }

    public Typeface getPrimaryTextTypeface() {
        return primaryTextTypeface;
    }

    public Typeface getSecondaryTextTypeface() {
        return secondaryTextTypeface;
    }

    public Typeface getBodyTextTypeface() {
        return bodyTextTypeface;
    }

    public Typeface getCallToActionTextTypeface() {
        return callToActionTextTypeface;
    }

    public int getPrimaryTextColor() {
        return primaryTextColor;
    }

    public int getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public int getBodyTextColor() {
        return bodyTextColor;
    }

    public int getCallToActionTextColor() {
        return callToActionTextColor;
    }

    public float getPrimaryTextSize() {
        return primaryTextSize;
    }

    public float getSecondaryTextSize() {
        return secondaryTextSize;
    }

    public float getBodyTextSize() {
        return bodyTextSize;
    }

    public float getCallToActionTextSize() {
        return callToActionTextSize;
    }

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public ColorDrawable getPrimaryTextBackgroundColor() {
        return primaryTextBackgroundColor;
    }

    public ColorDrawable getSecondaryTextBackgroundColor() {
        return secondaryTextBackgroundColor;
    }

    public ColorDrawable getBodyBackgroundColor() {
        return bodyBackgroundColor;
    }

    public ColorDrawable getCallToActionBackgroundColor() {
        return callToActionBackgroundColor;
    }
}
