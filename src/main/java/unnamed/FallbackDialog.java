package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dorsavio.girlfriends.AdsWithAdmobNative.TemplateView;
import com.dorsavio.girlfriends.prankchat.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shown in place of an AdMob interstitial that did not load: a full-screen AdMob native ad in the
 * large template, with the same close control and listeners as FullScreenDialog.
 */
public class FallbackDialog extends FullScreenDialog {
    public static UnifiedNativeAd ad;

    public FallbackDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Loads the dialog's ad when one is required and reports how the load ended.
     */
    @Override
    public void setLoadListener(final LoadListener listener) {
        if (!adRequired) {
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(getContext(), AdConfig.ADMOB_NATIVE_AD_UNIT_ID);
        builder.forUnifiedNativeAd(unifiedNativeAd -> {
            ad = unifiedNativeAd;
            View adsView = LayoutInflater.from(getContext()).inflate(R.layout.ads_am_activity_native_ads_temp, adContainer, false);
            adsView.findViewById(R.id.my_template_small).setVisibility(View.GONE);
            TemplateView large = adsView.findViewById(R.id.my_template_large);
            large.setStyles(new TemplateStyles.Builder().build());
            large.setNativeAd(unifiedNativeAd);
            adContainer.removeAllViews();
            adContainer.addView(adsView);
            listener.onLoaded();
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.onFailed();
            }
        }).build().loadAd(new AdRequest.Builder().addTestDevice(AdConfig.TEST_DEVICE_ID).build());
    }
}
