/*
 * Robolectric tests of TemplateView, each inflating the native-ad template layout and taking the
 * large or small template by id. The fake ads are anonymous UnifiedNativeAd objects with fixed
 * headline, body and call-to-action texts and a chosen store, advertiser, rating and icon. The
 * tests pin down how setNativeAd fills the views and registers them with nativeAdView, how the
 * secondary line chooses between advertiser, store and rating, and how setStyles applies only the
 * values that are set.
 */
package com.dorsavio.girlfriends.AdsWithAdmobNative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import com.dorsavio.girlfriends.prankchat.R;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.TemplateStyles;

@RunWith(RobolectricTestRunner.class)
public class TemplateViewTest {

    /** A template of the layout NativeAdLoader uses. */
    private static TemplateView template(int id) {
        // Inflated with no parent, so each call yields fresh templates and no state carries over
        // between tests.
        View layout = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.ads_am_activity_native_ads_temp, null);
        return layout.findViewById(id);
    }

    /**
     * Null store, advertiser or rating pass through unchanged to model a missing field; a null
     * icon drawable yields a null Image, the case that hides the icon view.
     */
    private static UnifiedNativeAd ad(String store, String advertiser, Double rating, Drawable icon) {
        return new UnifiedNativeAd() {
            public String getStore() { return store; }
            public String getAdvertiser() { return advertiser; }
            public String getHeadline() { return "Headline"; }
            public String getBody() { return "Body"; }
            public String getCallToAction() { return "Install"; }
            public Double getStarRating() { return rating; }
            public NativeAd.Image getIcon() {
                return icon == null ? null : new NativeAd.Image() {
                    public Drawable getDrawable() { return icon; }
                };
            }
        };
    }

    @Test
    public void storeAdFillsTheMediumTemplate() {
        TemplateView t = template(R.id.my_template_large);
        // The headline color before styling, kept to prove that unset styles leave it alone.
        int primaryColor = t.primaryView.getCurrentTextColor();
        ColorDrawable icon = new ColorDrawable(Color.BLUE);
        UnifiedNativeAd ad = ad("Play", null, null, icon);

        t.setStyles(new TemplateStyles.Builder().build());
        // With no advertiser and no rating, the store text fills the secondary view, and that view
        // is registered as the store view.
        t.setNativeAd(ad);

        assertEquals("Headline", t.primaryView.getText().toString());
        assertEquals("Install", t.callToActionView.getText().toString());
        assertEquals("Play", t.secondaryView.getText().toString());
        assertEquals(View.VISIBLE, t.secondaryView.getVisibility());
        assertEquals(View.GONE, t.ratingBar.getVisibility());
        assertEquals("Body", t.bodyView.getText().toString());
        assertEquals(View.VISIBLE, t.iconView.getVisibility());
        assertSame(icon, t.iconView.getDrawable());
        assertEquals(primaryColor, t.primaryView.getCurrentTextColor()); // unset styles change nothing
        assertSame(ad, t.nativeAdView.getNativeAd());
        assertSame(t.primaryView, t.nativeAdView.getHeadlineView());
        assertSame(t.callToActionView, t.nativeAdView.getCallToActionView());
        assertSame(t.mediaView, t.nativeAdView.getMediaView());
        assertSame(t.bodyView, t.nativeAdView.getBodyView());
        // The secondary view is registered as the store view or the advertiser view, never both,
        // depending on which text it shows.
        assertSame(t.secondaryView, t.nativeAdView.getStoreView());
        assertNull(t.nativeAdView.getAdvertiserView());
    }

    @Test
    public void secondaryTextIsTheAdvertiserOverTheStoreElseEmpty() {
        TemplateView t = template(R.id.my_template_large);

        // Advertiser wins over store when both are non-empty.
        t.setNativeAd(ad("Play", "Acme", null, null));
        assertEquals("Acme", t.secondaryView.getText().toString());
        assertSame(t.secondaryView, t.nativeAdView.getAdvertiserView());
        assertNull(t.nativeAdView.getStoreView());

        // With both empty, the secondary text ends up empty; the earlier "Acme" does not linger.
        t.setNativeAd(ad("", "", null, null));
        assertEquals("", t.secondaryView.getText().toString());
    }

    @Test
    public void ratingAboveZeroShowsTheRatingBarInPlaceOfTheSecondaryText() {
        TemplateView t = template(R.id.my_template_large);

        // A rating above 0 hides the secondary text and shows the bar, which is registered as the
        // star rating view.
        t.setNativeAd(ad("Play", null, 4.0, null)); // whole stars: the bar's max is 5
        assertEquals(View.GONE, t.secondaryView.getVisibility());
        assertEquals(View.VISIBLE, t.ratingBar.getVisibility());
        assertSame(t.ratingBar, t.nativeAdView.getStarRatingView());
        assertEquals(4f, t.ratingBar.getRating(), 0.01f);

        // A rating of exactly 0 counts as none: on the same template, the store text returns and
        // the bar hides again.
        t.setNativeAd(ad("Play", null, 0.0, null));
        assertEquals(View.VISIBLE, t.secondaryView.getVisibility());
        assertEquals("Play", t.secondaryView.getText().toString());
        assertEquals(View.GONE, t.ratingBar.getVisibility());
    }

    @Test
    public void iconViewIsHiddenWithoutAnIconAndShownAgainWithOne() {
        TemplateView t = template(R.id.my_template_large);

        t.setNativeAd(ad("Play", null, null, null));
        assertEquals(View.GONE, t.iconView.getVisibility());

        // Reusing one template checks that a later ad with an icon undoes the earlier hiding.
        t.setNativeAd(ad("Play", null, null, new ColorDrawable(Color.RED)));
        assertEquals(View.VISIBLE, t.iconView.getVisibility());
    }

    @Test
    public void smallTemplateWithoutABodyTakesAnAdAndBodyStyles() {
        // The small template has no body view, so body styles and the ad's body must be skipped
        // without a crash.
        TemplateView t = template(R.id.my_template_small);
        t.setStyles(new TemplateStyles() {
            @Override public float getBodyTextSize() { return 30f; }
            @Override public ColorDrawable getBodyBackgroundColor() { return new ColorDrawable(Color.RED); }
        });

        t.setNativeAd(ad("Play", null, null, null));

        assertNull(t.bodyView);
        assertNull(t.nativeAdView.getBodyView());
        assertEquals("Headline", t.primaryView.getText().toString());
    }

    @Test
    public void templatesAreNamedAfterTheirLayouts() {
        // The large template reports the medium layout's name, so the view id and the layout name
        // differ.
        assertEquals("medium_template", template(R.id.my_template_large).getTemplateTypeName());
        assertEquals("small_template", template(R.id.my_template_small).getTemplateTypeName());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void setStylesAppliesTheSetValuesWithEachViewsBackgroundOverTheMainOne() {
        // Under xhdpi, where one sp is two pixels at the default font scale, 30sp is 60 px, so the
        // size check proves a unit conversion happened.
        TemplateView t = template(R.id.my_template_large);
        ColorDrawable main = new ColorDrawable(Color.GRAY), primary = new ColorDrawable(Color.CYAN);
        int ctaColor = 0xFF123456; // opaque, as styles give colours
        int secondaryColor = t.secondaryView.getCurrentTextColor();

        t.setStyles(new TemplateStyles() {
            @Override public ColorDrawable getMainBackgroundColor() { return main; }
            @Override public ColorDrawable getPrimaryTextBackgroundColor() { return primary; }
            @Override public Typeface getCallToActionTextTypeface() { return Typeface.MONOSPACE; }
            @Override public int getCallToActionTextColor() { return ctaColor; }
            @Override public float getPrimaryTextSize() { return 30f; }
        });

        // The main background covers the background, secondary and body views, while the primary
        // view keeps its own override.
        assertSame(main, t.backgroundView.getBackground());
        assertSame(main, t.secondaryView.getBackground());
        assertSame(main, t.bodyView.getBackground());
        assertSame(primary, t.primaryView.getBackground());
        assertSame(Typeface.MONOSPACE, t.callToActionView.getTypeface());
        assertEquals(ctaColor, t.callToActionView.getCurrentTextColor());
        // The secondary color is unset, so the view keeps its inflated color.
        assertEquals(secondaryColor, t.secondaryView.getCurrentTextColor());
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30f,
                t.getResources().getDisplayMetrics());
        assertEquals(px, t.primaryView.getTextSize(), 0.01f);
        // Only the primary size was set, so the body size must differ from 60 px.
        assertNotEquals(px, t.bodyView.getTextSize(), 0.01f);
    }
}
