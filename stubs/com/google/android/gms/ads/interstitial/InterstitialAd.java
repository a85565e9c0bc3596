package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.InterstitialAdImpl;

/**
 * Stand-in for the ad service's interstitial: load(..) loads one (an InterstitialAdImpl) and
 * answers the callback on the main thread; show(activity) shows it.
 */
public abstract class InterstitialAd {
    /**
     * Unlike the SDK, this stub ignores adUnitId and request and never calls onAdFailedToLoad.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAdImpl()));
    }

    public abstract void show(Activity activity);
}
