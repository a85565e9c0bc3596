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

import app.ui.FragmentLauncher;

import b.b.k.m;

import c.d.b.a.a.c_2;
import c.d.b.a.a.e;
import c.d.b.a.a.f;
import c.d.b.a.a.l;
import c.d.b.a.a.x.a_2;
import c.d.b.a.a.x.b_2;
import app.factory.info.u;
import app.factory.info.ua;

import com.prividex.reverse.upsidedown.text.App;
import com.prividex.reverse.upsidedown.text.R;

public class AdsHelper {

    public static long lastBannerTime, lastInterstitialTime;
    // Here we store fetched InterstitialAd instance
    public static a_2 interstitialAd;
    public static int interstitialReady = 1;
    public static final b_2 adLoadCallback =
            new b_2() {
                @Override
                public void a(l adError) {
                    interstitialAd = null;
                    lastInterstitialTime = System.currentTimeMillis();
                }

                @Override
                public void b(Object interstitialAds) {
                    interstitialAd = (a_2) interstitialAds;
                }
            };
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Runnable enableInterstitialRunnable = () -> interstitialReady = 1;

    /**
     * Show banner ads
     * @param activity activity
     */
    public static void showBanner(final Activity activity) {
        if (App.billingManager.isPro()) {
            setBannerVisibility(activity, true);
        } else if (Math.abs(System.currentTimeMillis() - lastBannerTime) < 24 * 60 * 60 * 1000) {
            setBannerVisibility(activity, true);
        } else if (AdsConfig.prefs.getBoolean("is_show_banner", true) && !TextUtils.isEmpty(AdsConfig.prefs.getString("banner", ""))) {
            setBannerVisibility(activity, false);
            c.d.b.a.a.j adView = new c.d.b.a.a.h(activity);
            adView.setAdSize(getAdSize(activity));
            adView.setAdUnitId(AdsConfig.prefs.getString("banner", ""));
            RelativeLayout adViewContainer = (RelativeLayout) activity.findViewById(R.id.adView_container);
            adViewContainer.removeAllViews();
            try {
                adViewContainer.addView(adView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            e.a_2 builder = new e.a_2();
            e adRequest = new e(builder);
            adView.a(adRequest);
            adView.setAdListener(new c_2() {
                @Override
                public void H() {
                    adViewContainer.setVisibility(View.GONE);
                }

                @Override
                public void c(l adError) {
                    adViewContainer.setVisibility(View.GONE);
                    lastBannerTime = System.currentTimeMillis();
                }

                @Override
                public void f() {
                    adViewContainer.setVisibility(View.VISIBLE);
                }
            });
        } else {
            setBannerVisibility(activity, true);
        }
    }

    /**
     * Load interstitial
     * @param context context
     */
    public static void loadInterstitial(Context context) {
        if (App.billingManager.isPro()) {
            return;
        }
        if (Math.abs(System.currentTimeMillis() - lastInterstitialTime) < 24 * 60 * 60 * 1000) {
            return;
        }
        if (AdsConfig.prefs.getBoolean("is_show_inter", true) && !TextUtils.isEmpty(AdsConfig.getInterstitialId())) {
            String ADS_UNIT_ID_INTERSTITIAL = AdsConfig.getInterstitialId();
            e.a_2 builder = new e.a_2();
            e adRequest = new e(builder);
            a_2.a(context, ADS_UNIT_ID_INTERSTITIAL, adRequest, adLoadCallback);
        }
    }

    /**
     * Dismiss dialog then show interstitial ad
     * @param dialog dialog
     * @param activity activity
     * @param callback callback
     */
    public static void showInterstitialThenDismiss(Dialog dialog, Activity activity, AdCallback callback) {
        dialog.dismiss();
        a_2 ad = interstitialAd;
        InterstitialCloseCallback closeCallback = new InterstitialCloseCallback(callback, activity);
        ua adImpl = (ua) ad;
        if (adImpl == null) {
            throw null;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            u contentCallbackHolder = adImpl.c_4;
            if (contentCallbackHolder != null) {
                contentCallbackHolder.r4(new c.d.b.a.e.a.c_2(closeCallback));
            }
        } catch (RemoteException ex) {
            m.i.M3("#007 Could not call remote method.", ex);
        }
        interstitialAd.b(activity);
    }

    /**
     * Show interstitial or continue
     * @param activity activity
     * @param callback callback
     */
    public static void showInterstitialOrContinue(Activity activity, AdCallback callback) {
        boolean isEligible = !App.billingManager.isPro() && Math.abs(System.currentTimeMillis() - lastInterstitialTime) >= 24 * 60 * 60 * 1000 && AdsConfig.prefs.getBoolean("is_show_inter", true) && !TextUtils.isEmpty(AdsConfig.getInterstitialId());

        if (!isEligible || interstitialAd == null || interstitialReady == 0) {
            FragmentLauncher fragment = (FragmentLauncher) callback;
            fragment.continueAfterAd();
        } else {
            final Dialog dialog = new Dialog(activity, R.style.AdsDialog);
            dialog.setContentView(R.layout.inter_ads_break);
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
    public static f getAdSize(Activity activity) {
        // Screen width in dp is used as the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        return f.a(activity, (int) (adWidthPixels / density));
    }

    public static void setBannerVisibility(Activity activity, boolean hidden) {
        TextView tv = (TextView) activity.findViewById(R.id.tv_loading);
        tv.setMinimumHeight(getAdSize(activity).b(activity));
        tv.setVisibility(hidden ? View.GONE : View.VISIBLE);
        activity.findViewById(R.id.view_d).setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
