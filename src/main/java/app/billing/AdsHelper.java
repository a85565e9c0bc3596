/*
 * Decides whether to show a banner or an interstitial and then shows it, based on the pro flag
 * from App.billingManager, a 24-hour backoff after a failed load, and switches and unit IDs read
 * from AdsConfig.prefs. loadInterstitial fills the shared interstitialAd through adLoadCallback.
 * showInterstitialOrContinue later checks that field and interstitialReady, puts up a break dialog
 * and shows the ad 1.5 s later. InterstitialCloseCallback closes the loop: on dismissal it clears
 * interstitialReady, schedules enableInterstitialRunnable to set it back, and starts the next
 * load. All state is static and is touched from UI callbacks and the main-looper handler.
 */
package app.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.FullScreenContentCallbackHolder;
import com.google.android.gms.internal.ads.FullScreenContentCallbackWrapper;
import com.google.android.gms.internal.ads.InterstitialAdImpl;

import com.prividex.reverse.upsidedown.text.App;
import com.prividex.reverse.upsidedown.text.R;

public class AdsHelper {

    /**
     * Epoch millis of the last failed banner or interstitial load, set only in the failure
     * callbacks. Both start at zero, so the 24-hour check passes on the first call after launch.
     */
    public static long lastBannerTime, lastInterstitialTime;
    // Here we store fetched InterstitialAd instance
    public static InterstitialAd interstitialAd;
    /**
     * 1 lets showInterstitialOrContinue show an ad and 0 blocks it. InterstitialCloseCallback sets
     * it to 0 after a dismissal, and enableInterstitialRunnable puts it back to 1 after the
     * configured delay.
     */
    public static int interstitialReady = 1;
    /**
     * One callback shared by every load. A failure clears the cached ad and starts the 24-hour
     * interstitial backoff; a success stores the ad for the next show.
     */
    public static final InterstitialAdLoadCallback adLoadCallback =
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    interstitialAd = null;
                    lastInterstitialTime = System.currentTimeMillis();
                }

                @Override
                public void onAdLoaded(Object interstitialAds) {
                    interstitialAd = (InterstitialAd) interstitialAds;
                }
            };
    /**
     * Main-thread handler shared with InterstitialCloseCallback, so the re-enable runnable is
     * always removed from and reposted to the same queue.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single instance because removeCallbacks matches by identity; a new lambda on each
     * dismissal could not be removed, and earlier re-enables would fire early.
     */
    public static final Runnable enableInterstitialRunnable = () -> interstitialReady = 1;

    /**
     * Show banner ads
     * @param activity activity
     */
    public static void showBanner(final Activity activity) {
        // Pro users and a failure within the last 24 hours both only hide the loading views (true
        // means hidden) and request nothing. Example: a failure at 10:00 keeps banners off until
        // 10:00 the next day. Math.abs also treats a stored time up to a day ahead of the clock as
        // recent.
        if (App.billingManager.isPro()) {
            setBannerVisibility(activity, true);
        } else if (Math.abs(System.currentTimeMillis() - lastBannerTime) < 24 * 60 * 60 * 1000) {
            setBannerVisibility(activity, true);
        } else if (AdsConfig.prefs.getBoolean("is_show_banner", true) && !TextUtils.isEmpty(AdsConfig.prefs.getString("banner", ""))) {
            // The loading placeholder stays visible while the request runs, sized by
            // setBannerVisibility to the banner height.
            setBannerVisibility(activity, false);
            BaseAdView adView = new AdView(activity);
            // The ad size has to be set before loadAd; the adaptive size follows the screen width
            // from getAdSize.
            adView.setAdSize(getAdSize(activity));
            adView.setAdUnitId(AdsConfig.prefs.getString("banner", ""));
            RelativeLayout adViewContainer = activity.findViewById(R.id.adView_container);
            // Clears any banner left by an earlier call, so repeated calls do not stack views in
            // the container.
            adViewContainer.removeAllViews();
            try {
                adViewContainer.addView(adView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            adView.loadAd(adRequest);
            // The listener only toggles the container: visible on load, gone on close or failure.
            // A failure also starts the 24-hour banner backoff.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    adViewContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    adViewContainer.setVisibility(View.GONE);
                    lastBannerTime = System.currentTimeMillis();
                }

                @Override
                public void onAdLoaded() {
                    adViewContainer.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // The switch is off or no unit ID is stored: hide the loading views without making a
            // request.
            setBannerVisibility(activity, true);
        }
    }

    /**
     * Load interstitial
     * @param context context
     */
    public static void loadInterstitial(Context context) {
        // No request is made for pro users or within 24 hours of the last failed load; the outcome
        // arrives later in adLoadCallback.
        if (App.billingManager.isPro()) {
            return;
        }
        if (Math.abs(System.currentTimeMillis() - lastInterstitialTime) < 24 * 60 * 60 * 1000) {
            return;
        }
        // A request needs the is_show_inter switch (default true) and a non-empty interstitial ID
        // from AdsConfig.
        if (AdsConfig.prefs.getBoolean("is_show_inter", true) && !TextUtils.isEmpty(AdsConfig.getInterstitialId())) {
            String ADS_UNIT_ID_INTERSTITIAL = AdsConfig.getInterstitialId();
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            InterstitialAd.load(context, ADS_UNIT_ID_INTERSTITIAL, adRequest, adLoadCallback);
        }
    }

    /**
     * Dismiss dialog then show interstitial ad
     * @param dialog dialog
     * @param activity activity
     * @param callback callback
     */
    public static void showInterstitialThenDismiss(Dialog dialog, Activity activity, AdCallback callback) {
        // Runs from the delayed runnable in showInterstitialOrContinue; the break dialog is closed
        // before the ad opens.
        dialog.dismiss();
        InterstitialCloseCallback closeCallback = new InterstitialCloseCallback(callback, activity);
        InterstitialAdImpl adImpl = (InterstitialAdImpl) interstitialAd;
        if (adImpl == null) {
            throw null;
        }
        try {
            // Attaches closeCallback through the ad's callback holder, so a dismissal or a show
            // failure reaches InterstitialCloseCallback. When the holder is null nothing is
            // attached, and this path never runs the callback.
            FullScreenContentCallbackHolder contentCallbackHolder = adImpl.contentCallbackHolder;
            if (contentCallbackHolder != null) {
                contentCallbackHolder.setFullScreenContentCallback(new FullScreenContentCallbackWrapper(closeCallback));
            }
        } catch (RemoteException ex) {
            // A remote failure is only logged, and the ad is still shown below.
            AppUtils.logWarning("#007 Could not call remote method.", ex);
        }
        interstitialAd.show(activity);
    }

    /**
     * Show interstitial or continue
     * @param activity activity
     * @param callback callback
     */
    public static void showInterstitialOrContinue(Activity activity, AdCallback callback) {
        // Repeats the checks from loadInterstitial, so an ad cached earlier is not shown once the
        // user is pro, the switch is off or the ID is gone.
        boolean isEligible = !App.billingManager.isPro() && Math.abs(System.currentTimeMillis() - lastInterstitialTime) >= 24 * 60 * 60 * 1000 && AdsConfig.prefs.getBoolean("is_show_inter", true) && !TextUtils.isEmpty(AdsConfig.getInterstitialId());

        // Every blocked case runs the callback at once, so the caller's flow never waits on ads.
        // Example: right after a dismissal interstitialReady is 0 for time_inter_delay ms (30000
        // by default), so calls in that window continue immediately.
        if (!isEligible || interstitialAd == null || interstitialReady == 0) {
            callback.continueAfterAd();
        } else {
            final Dialog dialog = new Dialog(activity, R.style.AdsDialog);
            dialog.setContentView(R.layout.inter_ads_break);
            // Not cancelable, so back cannot skip the break. The ad follows 1500 ms later, and
            // from then on only InterstitialCloseCallback runs the callback.
            dialog.setCancelable(false);
            dialog.show();
            new Handler(Looper.getMainLooper()).postDelayed(() -> showInterstitialThenDismiss(dialog, activity, callback), 1500);
        }
    }

    /**
     * Adaptive banner size for the screen width.
     * @param activity activity
     * @return Adaptive Banner size.
     */
    public static AdSize getAdSize(Activity activity) {
        // Screen width in dp is used as the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Width in dp is pixels divided by density, truncated to an int. Example: 1080 px at
        // density 2.625 gives 411.43, passed as 411.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (adWidthPixels / density));
    }

    /**
     * true hides the loading text and view_d, and false shows them. Either way the text's minimum
     * height is set to the adaptive banner height in pixels, so the layout keeps room for the ad.
     */
    public static void setBannerVisibility(Activity activity, boolean hidden) {
        TextView tv = activity.findViewById(R.id.tv_loading);
        tv.setMinimumHeight(getAdSize(activity).getHeightInPixels(activity));
        tv.setVisibility(hidden ? View.GONE : View.VISIBLE);
        activity.findViewById(R.id.view_d).setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
