/*
 * A dialog whose content is an ad container with a Close text drawn over it. Callers set
 * adRequired and a close listener, then call setLoadListener, which starts the native ad load at
 * once and reports the outcome through the listener. Loading happens only through that call.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

/**
 * Shown in place of a Facebook interstitial that did not load: a full-screen Facebook native ad
 * with a close control.
 */
public class FullScreenDialog extends Dialog {
    /**
     * Static, so it holds the most recently requested ad across all dialogs and is replaced by
     * each new load.
     */
    public static NativeAd ad;

    public interface LoadListener {
        void onLoaded();

        void onFailed();
    }

    public interface CloseListener {
        void onClosed();
    }

    /**
     * Must be true before setLoadListener is called, or no ad is requested and the listener never
     * hears back.
     */
    public boolean adRequired;
    public CloseListener closeListener;
    public final FrameLayout adContainer;

    public FullScreenDialog(Context context, int theme) {
        super(context, theme);
        FrameLayout root = new FrameLayout(context);
        adContainer = new FrameLayout(context);
        root.addView(adContainer);
        TextView close = new TextView(context);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setPadding(24, 24, 24, 24);
        // Close only notifies; with no listener set, the click does nothing and the dialog stays
        // open.
        close.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.onClosed();
            }
        });
        root.addView(close);
        setContentView(root);
    }

    public void setAdRequired(boolean adRequired) {
        this.adRequired = adRequired;
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Loads the dialog's ad when one is required and reports how the load ended.
     */
    public void setLoadListener(final LoadListener listener) {
        if (!adRequired) {
            return;
        }
        final NativeAd nativeAd = new NativeAd(getContext(), AdConfig.NATIVE_AD_UNIT_ID);
        ad = nativeAd;
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad a) {
            }

            @Override
            public void onError(Ad a, AdError adError) {
                // A failed load reports onFailed and leaves the container as it was.
                listener.onFailed();
            }

            @Override
            public void onAdLoaded(Ad a) {
                // Renders the ad into a stock 300-height native view and swaps it in, so a repeat
                // load replaces the earlier view rather than stacking it.
                View adView = NativeAdView.render(getContext(), nativeAd, NativeAdView.Type.HEIGHT_300);
                adContainer.removeAllViews();
                adContainer.addView(adView);
                listener.onLoaded();
            }

            @Override
            public void onAdClicked(Ad a) {
            }

            @Override
            public void onLoggingImpression(Ad a) {
            }
        });
        nativeAd.loadAd();
    }
}
