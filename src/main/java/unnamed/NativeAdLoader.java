/*
 * Loads native ads into a caller's container, first from the Facebook ad SDK and, if that fails,
 * from AdMob through a template layout. Each entry point builds a Facebook ad, attaches a listener
 * and starts loading. On success the listener replaces the container's content with the rendered
 * ad. On error it inflates two TemplateView slots, keeps them hidden, and shows one once the AdMob
 * unified native ad arrives. Callbacks run after the entry point has returned, so each callback
 * has its own catch that prints the stack trace, and nothing reaches the caller.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsavio.girlfriends.AdsWithAdmobNative.TemplateView;
import com.dorsavio.girlfriends.prankchat.R;

public class NativeAdLoader {
  /**
   * Shows the Facebook ad at the HEIGHT_300 size, or the large AdMob template when that ad fails.
   * If AdMob fails too, the container is left holding the hidden template.
   */
  public static void loadNativeAd(final Context context, final ViewGroup container) {
    try {
      // The anonymous listener captures nativeAd, so onAdLoaded renders this same instance.
      final NativeAd nativeAd = new NativeAd(context, AdConfig.NATIVE_AD_UNIT_ID);
      nativeAd.setAdListener(new NativeAdListener() {
        // onMediaDownloaded, onAdClicked and onLoggingImpression take no action in any listener
        // here; they exist because NativeAdListener declares them.
        @Override
        public void onMediaDownloaded(Ad ad) {
        }

        @Override
        public void onError(final Ad ad, AdError adError) {
          try {
            // attachToRoot is false, so the container only supplies layout parameters; the view is
            // added below, after removeAllViews clears the earlier content.
            View ads_view= LayoutInflater.from(context).inflate(R.layout.ads_am_activity_native_ads_temp,container,false);
            final TemplateView large= ads_view.findViewById(R.id.my_template_large);
            final TemplateView small= ads_view.findViewById(R.id.my_template_small);
            // Both templates start hidden so nothing empty shows while the AdMob request is in
            // flight.
            small.setVisibility(View.GONE);
            large.setVisibility(View.GONE);
            container.removeAllViews();
            container.addView(ads_view);
            // Fall back to an AdMob native ad when the Facebook ad fails
            AdLoader.Builder builder = new AdLoader.Builder(context, AdConfig.ADMOB_NATIVE_AD_UNIT_ID);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
              @Override
              public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                Log.e("NativeAds","Loaded");
                TemplateStyles styles = new TemplateStyles.Builder().build();
                // Only the large template is used on this path; the small one stays GONE.
                large.setVisibility(View.VISIBLE);
                large.setStyles(styles);
                large.setNativeAd(unifiedNativeAd);

              }
            });
            AdListener adListener = new AdListener() {
              @Override
              public void onAdFailedToLoad(int errorCode) {
                Log.e("NativeAds","Error");
                // Hiding the large template leaves the container holding the empty template
                // layout.
                large.setVisibility(View.GONE);

              }
            };
            AdLoader adLoader = builder.withAdListener(adListener).build();
            // addTestDevice registers AdConfig.TEST_DEVICE_ID so that device receives test ads.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdConfig.TEST_DEVICE_ID).build();
            adLoader.loadAd(adRequest); }
          catch (Exception ex)
          {
            ex.printStackTrace();


          }
        }

        @Override
        public void onAdLoaded(Ad ad) {
          try {
            // The SDK builds the view at its HEIGHT_300 layout; the container is then cleared so
            // the rendered ad is its only child.
            View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
            Log.e("Native Ad","Loaded");
            container.removeAllViews();

            container.addView(adView);}
          catch (Exception ex){
            ex.printStackTrace();
          }
        }

        @Override
        public void onAdClicked(Ad ad) {


        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
      });
      // Loading is asynchronous; this method returns before any callback runs.
      nativeAd.loadAd();
    }
    catch (Exception ex)
    {
      // Covers only setup on the calling thread; errors inside callbacks are caught within the
      // callbacks.
      ex.printStackTrace();


    }

  }

  /**
   * Banner variant. It hides the placeholder, shows a loading view from LoadingViewBuilder until a
   * result arrives, and loads a Facebook native banner ad at the HEIGHT_120 size, with the small
   * AdMob template as the fallback.
   */
  public static void loadNativeBannerAd(final Context context, final ViewGroup container, final ImageView placeholder) {
    try {
      placeholder.setVisibility(View.GONE);
      container.removeAllViews();
      // The loading view is the container's only child until an ad renders.
      container.addView( new LoadingViewBuilder().build(context));
      final NativeBannerAd bannerAd = new NativeBannerAd(context, AdConfig.NATIVE_BANNER_AD_UNIT_ID);
      bannerAd.setAdListener(new NativeAdListener() {
        @Override
        public void onMediaDownloaded(Ad ad) {
        }

        @Override
        public void onError(Ad ad, AdError adError) {
          // The placeholder stays hidden through every outcome of this method.
          placeholder.setVisibility(View.GONE);
          try {
            // The template is inflated now but attached only in the AdMob load callback. The
            // loading view therefore stays in place while the fallback is requested, and it
            // remains if that request fails.
            View ads_view= LayoutInflater.from(context).inflate(R.layout.ads_am_activity_native_ads_temp,container,false);
            final TemplateView small= ads_view.findViewById(R.id.my_template_small);
            final TemplateView large= ads_view.findViewById(R.id.my_template_large);
            large.setVisibility(View.GONE);
            small.setVisibility(View.GONE);
            AdLoader.Builder builder = new AdLoader.Builder(context, AdConfig.ADMOB_NATIVE_AD_UNIT_ID);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
              @Override
              public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                TemplateStyles styles = new TemplateStyles.Builder().build();
                // Swaps the loading view for the template just before the small slot becomes
                // visible.
                container.removeAllViews();
                container.addView(ads_view);
                placeholder.setVisibility(View.GONE);
                small.setVisibility(View.VISIBLE);
                small.setStyles(styles);
                small.setNativeAd(unifiedNativeAd);
              }
            });
            AdListener adListener = new AdListener() {
              @Override
              public void onAdFailedToLoad(int errorCode) {
                small.setVisibility(View.GONE);
                placeholder.setVisibility(View.GONE);
              }
            };
            AdLoader adLoader = builder.withAdListener(adListener).build();
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdConfig.TEST_DEVICE_ID).build();
            adLoader.loadAd(adRequest);
          }
          catch (Exception ex)
          {
            ex.printStackTrace();
          }
        }

        @Override
        public void onAdLoaded(Ad ad) {
      try
      {
        View adView = NativeBannerAdView.render(context, bannerAd, NativeBannerAdView.Type.HEIGHT_120);
        Log.e("Native Ad","Loaded");
        placeholder.setVisibility(View.GONE);
        container.removeAllViews();
        // The rounded background and 5-pixel padding (setPadding takes pixels) frame only the
        // Facebook banner; the AdMob path does not set them.
        container.setBackgroundResource(R.drawable.rounded_corner);
        container.setPadding(5,5,5,5);
        container.addView(adView);}
      catch (Exception ex)
      {
        ex.printStackTrace();

      }
        }
        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
      });
      bannerAd.loadAd();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

  }
  /**
   * Same flow as loadNativeAd, plus a caller-supplied placeholder. The placeholder is hidden when
   * either network delivers an ad and made visible only when the AdMob fallback also fails; until
   * then it keeps whatever state the caller gave it.
   */
  public static void loadNativeAdWithFallback(final Context context, final ViewGroup container, final ImageView placeholder) {
    try {
      final NativeAd nativeAd = new NativeAd(context, AdConfig.NATIVE_AD_UNIT_ID);
      nativeAd.setAdListener(new NativeAdListener() {
        @Override
        public void onMediaDownloaded(Ad ad) {
        }

        @Override
        public void onError(Ad ad, AdError adError) {
          try {
            View ads_view= LayoutInflater.from(context).inflate(R.layout.ads_am_activity_native_ads_temp,container,false);
            final TemplateView large= ads_view.findViewById(R.id.my_template_large);
            final TemplateView small= ads_view.findViewById(R.id.my_template_small);
            small.setVisibility(View.GONE);
            large.setVisibility(View.GONE);
            // Unlike the banner path, the hidden template goes into the container at once,
            // replacing earlier content before the AdMob request starts.
            container.removeAllViews();
            container.addView(ads_view);
            AdLoader.Builder builder = new AdLoader.Builder(context, AdConfig.ADMOB_NATIVE_AD_UNIT_ID);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
              @Override
              public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                TemplateStyles styles = new TemplateStyles.Builder().build();
                large.setVisibility(View.VISIBLE);
                placeholder.setVisibility(View.GONE);
                large.setStyles(styles);
                large.setNativeAd(unifiedNativeAd);
              }
            });
            AdListener adListener = new AdListener() {
              @Override
              public void onAdFailedToLoad(int errorCode) {
                Log.e("NativeAds","Error");
                // Both networks have failed at this point, so the placeholder stands in for the
                // ad.
                placeholder.setVisibility(View.VISIBLE);
                large.setVisibility(View.GONE);

              }
            };
              AdLoader adLoader = builder.withAdListener(adListener).build();
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdConfig.TEST_DEVICE_ID).build();
            adLoader.loadAd(adRequest); }
          catch (Exception ex)
          {
            ex.printStackTrace();


          }
        }

        @Override
        public void onAdLoaded(Ad ad) {
          try {
            View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
            Log.e("Native Ad","Loaded");
            // The placeholder is hidden before the rendered ad replaces the container's content.
            placeholder.setVisibility(View.GONE);
            container.removeAllViews();

            container.addView(adView);}
          catch (Exception ex){
            ex.printStackTrace();
          }
        }

        @Override
        public void onAdClicked(Ad ad) {


        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
      });
      nativeAd.loadAd();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();


    }

  }
}
