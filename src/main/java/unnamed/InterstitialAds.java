/*
 * Shows interstitial ads from AdMob and Facebook in turn, with fallback dialogs, and runs a
 * caller's callback once an ad is closed, skipped or unavailable. All state is static and shared:
 * the last context, one callback slot, the pending nextAction, and requested and loading flags for
 * each network. initAds requests an ad from each network whose requested flag is clear. A show
 * call for the network chosen by the parity of AdConfig.showCount consumes that flag. Close paths
 * call initAds again before running the callback, unless nextAction is "Fail".
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.dorsavio.girlfriends.prankchat.R;

public class InterstitialAds {
    /**
     * Holds the last context handed to initAds or a show method; later SDK objects and dialogs are
     * built on it, so each show call replaces it.
     */
    public static Context context;
    public static com.google.android.gms.ads.InterstitialAd adMobAd;
    public static com.facebook.ads.InterstitialAd facebookAd;
    /**
     * This is a single callback slot: each show call overwrites it, so when show calls overlap
     * only the later caller's onFinished runs once the ad closes.
     */
    public static AdCallback callback;
    /**
     * Holds the action recorded at request or show time; the listeners compare it to "Fail", and
     * only that value stops them from re-requesting ads and running the callback.
     */
    public static String nextAction = "";
    public static ProgressDialog progressDialog;
    /**
     * A requested flag means an ad request is outstanding and not yet consumed by a show call. A
     * loading flag stays true from the request until a load result clears it, and while it is set
     * the chooser methods skip that network.
     */
    public static boolean facebookRequested, adMobRequested, facebookLoading, adMobLoading;

    /**
     * The context must be an Activity, or the cast below throws ClassCastException. SDK
     * initialisation and analytics run on every call, while the per-network flags make a repeat
     * call before the ad is used a no-op for that network.
     */
    public static void initAds(Context c, String action) {
        context = c;

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(context, AdConfig.appId);

        Analytics.logEvent(AdConfig.analyticsEvent);
        Analytics.initialize(context);

        com.facebook.appevents.AppEventsLogger.activateApp(((Activity) context).getApplication());

        AdSettings.addTestDevice(AdConfig.facebookTestDevice);

        // Only one AdMob request is made at a time; the flag stays set until showInterstitial
        // consumes it.
        if (!adMobRequested) {
            nextAction = action;
            adMobRequested = true;
            adMobLoading = true;
            loadAdMob();
        }

        if (!facebookRequested) {
            try {
                // A previously loaded Facebook ad is destroyed before loadFacebookAd replaces the
                // reference; exceptions here are only logged, so the new request still goes out.
                if (facebookAd != null)
                    if (facebookAd.isAdLoaded())
                        facebookAd.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            nextAction = action;
            facebookRequested = true;
            facebookLoading = true;
            loadFacebookAd();
        }
    }

    /**
     * Picks the network by showCount parity, even for Facebook and odd for AdMob (4 picks
     * Facebook, 5 picks AdMob), and does nothing while that network is still loading. Its callback
     * is empty, so nothing follows the ad.
     */
    public static void maybeShowAd(final Context c) {
        if (AdConfig.showCount % 2 == 0) {
            if (!facebookLoading) {
                showFacebookAdDelayed(c, "false", new AdCallback() {
                    @Override
                    public void onFinished() {
                    }
                });
            }
        } else {
            if (!adMobLoading){
                showInterstitial(c, "false", new AdCallback() {
                    @Override
                    public void onFinished() {
                    }
                });
            }
        }
    }

    public static void loadAdMob() {
        // If construction throws, adMobAd keeps its earlier value; a null there makes loadAd throw
        // inside the next try, where it is only logged.
        try {
            adMobAd = new com.google.android.gms.ads.InterstitialAd(context);
            adMobAd.setAdUnitId(AdConfig.adMobUnitId);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdRequest adRequestInter = new AdRequest.Builder()
                .addTestDevice(AdConfig.adMobTestDevice)
                .build();

        try {
            adMobAd.loadAd(adRequestInter);
            adMobAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // With any nextAction but "Fail", initAds runs first, so a replacement ad
                    // starts loading before the caller's callback continues.
                    if (!getNextAction().equals("Fail")) {
                        initAds(getContext(), getNextAction());
                        getCallback().onFinished();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // A failed load leaves adMobLoading set; from here only the fallback dialog's
                    // load listener can clear it.
                    onAdMobFailed();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Clearing this flag lets maybeShowAd and startActivityWithAd choose AdMob
                    // again.
                    adMobLoading = false;
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates a new Facebook instance on each call and overwrites the facebookAd reference; the
     * listener mirrors the AdMob one.
     */
    public static void loadFacebookAd() {
        facebookAd = new InterstitialAd(context, AdConfig.facebookPlacementId);
        facebookAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                if (!getNextAction().equals("Fail")) {
                    initAds(getContext(), getNextAction());
                    getCallback().onFinished();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                onFacebookError();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                facebookLoading = false;
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        facebookAd.loadAd();
    }

    public static void onFacebookError() {
        prepareFullScreenDialog();
    }

    /**
     * Builds a FullScreenDialog without showing it or keeping a reference; its load listener
     * clears facebookLoading on either result, which makes the Facebook path selectable again.
     */
    public static void prepareFullScreenDialog() {
        try {

            FullScreenDialog dialog = new FullScreenDialog(context, R.style.interstitial_full_screen_theme);
            dialog.setCanceledOnTouchOutside(false);

            dialog.setAdRequired(true);

            dialog.setLoadListener(new FullScreenDialog.LoadListener() {
                @Override
                public void onLoaded() {
                    facebookLoading = false;
                }

                @Override
                public void onFailed() {
                    facebookLoading = false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when a requested Facebook ad is not loaded and facebookStep is 1. The close listener
     * and the Back key both run the same steps: dismiss, reset facebookStep to 0 so the next
     * unloaded case calls back at once instead of showing the dialog, destroy the shared
     * FullScreenDialog.ad if it is loaded, then re-request and run the callback unless nextAction
     * is "Fail".
     */
    public static void showFullScreenDialog() {
        try {
            final FullScreenDialog dialog = new FullScreenDialog(context, R.style.interstitial_full_screen_theme);
            dialog.setCanceledOnTouchOutside(false);

            dialog.setAdRequired(true);

            dialog.setLoadListener(new FullScreenDialog.LoadListener() {
                @Override
                public void onLoaded() {
                    facebookLoading = false;
                }

                @Override
                public void onFailed() {
                    facebookLoading = false;
                }
            });

            dialog.setCloseListener(new FullScreenDialog.CloseListener() {
                @Override
                public void onClosed() {
                    dialog.dismiss();
                    AdConfig.facebookStep = 0;

                    if (FullScreenDialog.ad.isAdLoaded()) {
                        FullScreenDialog.ad.destroy();
                    }

                    if (!getNextAction().equals("Fail")) {
                        initAds(getContext(), getNextAction());
                        getCallback().onFinished();
                    }
                }
            });

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                     KeyEvent event) {
                    // Only ACTION_UP is handled, so one Back press, which also delivers
                    // ACTION_DOWN, runs the close steps once; returning false leaves the key
                    // unconsumed.
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getAction() == KeyEvent.ACTION_UP) {

                        dialog.dismiss();
                        AdConfig.facebookStep = 0;

                        if (FullScreenDialog.ad.isAdLoaded()) {
                            FullScreenDialog.ad.destroy();
                        }

                        if (!getNextAction().equals("Fail")) {
                            initAds(getContext(), getNextAction());
                            getCallback().onFinished();
                        }

                    }
                    return false;
                }
            });

            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onAdMobFailed() {
        prepareFallbackDialog();
    }

    /**
     * Works like prepareFullScreenDialog for AdMob: it builds an unshown FallbackDialog whose load
     * listener clears adMobLoading on either result.
     */
    public static void prepareFallbackDialog() {
        try {

            FallbackDialog fallbackDialog = new FallbackDialog(context, R.style.interstitial_full_screen_theme);
            fallbackDialog.setCanceledOnTouchOutside(false);

            fallbackDialog.setAdRequired(true);

            fallbackDialog.setLoadListener(new FallbackDialog.LoadListener() {
                @Override
                public void onLoaded() {
                    adMobLoading = false;
                }

                @Override
                public void onFailed() {
                    adMobLoading = false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like showFullScreenDialog for AdMob, resetting adMobStep instead. FallbackDialog.ad is
     * destroyed without a loaded check, inside its own try, so a failure there is logged and the
     * re-request and callback still run.
     */
    public static void showFallbackDialog() {
        try {
            final FallbackDialog fallbackDialog = new FallbackDialog(context, R.style.interstitial_full_screen_theme);
            fallbackDialog.setCanceledOnTouchOutside(false);

            fallbackDialog.setAdRequired(true);

            fallbackDialog.setLoadListener(new FallbackDialog.LoadListener() {
                @Override
                public void onLoaded() {
                    adMobLoading = false;
                }

                @Override
                public void onFailed() {
                    adMobLoading = false;
                }
            });

            fallbackDialog.setCloseListener(new FallbackDialog.CloseListener() {
                @Override
                public void onClosed() {
                    fallbackDialog.dismiss();
                    AdConfig.adMobStep = 0;

                    try {
                        FallbackDialog.ad.destroy();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    if (!getNextAction().equals("Fail")) {
                        initAds(getContext(), getNextAction());
                        getCallback().onFinished();
                    }
                }
            });

            fallbackDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                     KeyEvent event) {
                    // As in showFullScreenDialog, only the ACTION_UP of the Back key closes the
                    // dialog, and returning false leaves the key unconsumed.
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getAction() == KeyEvent.ACTION_UP) {

                        fallbackDialog.dismiss();
                        AdConfig.adMobStep = 0;

                        try {
                            FallbackDialog.ad.destroy();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        if (!getNextAction().equals("Fail")) {
                            initAds(getContext(), getNextAction());
                            getCallback().onFinished();
                        }
                    }
                    return false;
                }
            });

            fallbackDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens targetClass after an ad when the network chosen by showCount is not loading, otherwise
     * at once. finishCurrent must be non-null, and only "true", "True" or "TRUE" finish the
     * current activity, so "tRUE" or "yes" leave it open. On the ad path the start waits for the
     * callback, which runs after the ad or dialog closes, or immediately when nothing could be
     * shown.
     */
    public static void startActivityWithAd(final Activity activity, final Class targetClass, final String finishCurrent) {
        if (AdConfig.showCount % 2 == 0) {
            if (!facebookLoading) {
                showFacebookAdDelayed(activity, "false", new AdCallback() {
                    @Override
                    public void onFinished() {
                        Intent i = new Intent(activity, targetClass);
                        activity.startActivity(i);
                        if (finishCurrent.equals("true") || finishCurrent.equals("True") || finishCurrent.equals("TRUE")) {
                            activity.finish();
                        }
                    }
                });
            } else {
                // While the network is still loading, no ad is shown and showCount is not
                // advanced, so the same network is tried next time.
                Intent i = new Intent(activity, targetClass);
                activity.startActivity(i);
                if (finishCurrent.equals("true") || finishCurrent.equals("True") || finishCurrent.equals("TRUE")) {
                    activity.finish();
                }
            }
        } else {
            if (!adMobLoading) {
                showInterstitial(activity, "false", new AdCallback() {
                    @Override
                    public void onFinished() {
                        Intent i = new Intent(activity, targetClass);
                        activity.startActivity(i);
                        if (finishCurrent.equals("true") || finishCurrent.equals("True") || finishCurrent.equals("TRUE")) {
                            activity.finish();
                        }
                    }
                });
            } else {
                Intent i = new Intent(activity, targetClass);
                activity.startActivity(i);
                if (finishCurrent.equals("true") || finishCurrent.equals("True") || finishCurrent.equals("TRUE")) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * With no AdMob ad requested, this asks for new ads and runs the callback right away. If the
     * ad is not loaded, adMobStep 1 shows the fallback dialog and any other value does the same.
     * showCount advances whenever the request flag is set.
     */
    public static void showInterstitial(final Context c, String action, final AdCallback cb) {
        context = c;
        // A clear flag means the last ad was already consumed; the else branch then requests new
        // ads through notifyCallback and calls back without showing anything.
        if (adMobRequested) {
            try {
                callback = cb;

                // A shown ad defers the callback to onAdClosed, which reads the callback and
                // nextAction stored here.
                if (adMobAd.isLoaded()) {

                    nextAction = action;
                    adMobAd.show();
                    adMobRequested = false;

                } else {
                    // For an unloaded ad, adMobStep 1 shows the fallback dialog, which calls back
                    // on close; any other value calls back immediately. Both branches clear the
                    // request flag, so initAds will request again.
                    if (AdConfig.adMobStep == 1) {
                        adMobRequested = false;
                        nextAction = action;
                        showFallbackDialog();
                    } else {
                        adMobRequested = false;
                        nextAction = action;
                        notifyCallback(context);
                    }
                }
                // Advancing the counter flips the parity, so showCount 3 becomes 4 and the next
                // chooser call picks Facebook; an exception above skips this, and AdMob stays
                // chosen.
                AdConfig.showCount++;

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            callback = cb;
            notifyCallback(c);
        }
    }

    /**
     * A loaded ad is shown behind a 3000 ms progress dialog. showCount is incremented at once,
     * before the delayed show actually runs. With no Facebook ad requested, this asks for new ads
     * and runs the callback right away.
     */
    public static void showFacebookAdDelayed(final Context c, final String action, final AdCallback cb) {
        context = c;
        if (facebookRequested) {
            callback = cb;

            // An unloaded ad follows the same scheme as in showInterstitial: facebookStep 1 shows
            // the full-screen dialog, and any other value calls back at once.
            if (facebookAd.isAdLoaded()) {
                showLoadingDialog(context);
                // The Handler binds to the calling thread's Looper, so this method must run on a
                // thread that has one.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // nextAction is set only when the show runs, and facebookRequested stays
                        // true through the 3000 ms wait; the callback arrives later from
                        // onInterstitialDismissed.
                        try {
                            progressDialog.dismiss();
                            setNextAction(action);
                            getFacebookAd().show();
                            facebookRequested = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 3000);

            } else {
                if (AdConfig.facebookStep == 1) {
                    facebookRequested = false;
                    nextAction = action;
                    showFullScreenDialog();
                } else {
                    facebookRequested = false;
                    nextAction = action;
                    notifyCallback(context);
                }
            }
            AdConfig.showCount++;

        } else {
            callback = cb;
            notifyCallback(c);
        }
    }

    /**
     * The dialog is non-cancelable so the user cannot dismiss it during the delay; it is kept in
     * the static field because the delayed runnable dismisses it from there.
     */
    public static void showLoadingDialog(Context c) {
        progressDialog = new ProgressDialog(c);
        progressDialog.setMessage("Loading Ads....");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Asks for new ads, as the other paths that use up an ad do, then runs the stored callback;
     * throws if no callback has been stored yet.
     */
    public static void notifyCallback(final Context c) {
        initAds(c, nextAction);
        callback.onFinished();
    }

    /**
     * The anonymous listeners read shared state through these accessors when they fire, so they
     * see the latest show call's values, not those current when the listener was created.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * Returns the value just stored.
     */
    public static String setNextAction(String action) {
        nextAction = action;
        return nextAction;
    }

    public static String getNextAction() {
        return nextAction;
    }

    public static AdCallback getCallback() {
        return callback;
    }

    public static InterstitialAd getFacebookAd() {
        return facebookAd;
    }


}
