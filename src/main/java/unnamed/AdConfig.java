package unnamed;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;

/**
 * The ad settings shared by every screen, and the calls that start the ad SDKs, load a screen's
 * interstitials and leave a screen.
 */
public class AdConfig {
    public static String appId = "ca-app-pub-0000000000000000~0000000000";
    public static String adMobUnitId = "ca-app-pub-0000000000000000/0000000001";
    public static String adMobTestDevice = "ADMOB-TEST-DEVICE";
    public static String ADMOB_NATIVE_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000002";
    public static String TEST_DEVICE_ID = adMobTestDevice;
    public static String facebookPlacementId = "FB_INTERSTITIAL_PLACEMENT";
    public static String facebookTestDevice = "FB-TEST-DEVICE";
    public static String NATIVE_AD_UNIT_ID = "FB_NATIVE_PLACEMENT";
    public static String NATIVE_BANNER_AD_UNIT_ID = "FB_NATIVE_BANNER_PLACEMENT";
    public static String analyticsEvent = "interstitial_ads_init";

    /** How many interstitials were asked to show; its parity picks the network. */
    public static int showCount = 0;
    /** At 1, a Facebook (or AdMob) interstitial that did not load is replaced by its fallback dialog. */
    public static int facebookStep = 0;
    public static int adMobStep = 0;

    public static void init(Context context) {
        MobileAds.initialize(context, appId);
        AdSettings.addTestDevice(facebookTestDevice);
    }

    public static void setup(Activity activity) {
        InterstitialAds.initAds(activity, "");
    }

    public static void handleBackPress(Activity activity) {
        InterstitialAds.maybeShowAd(activity);
        activity.finish();
    }
}
