/*
 * Runs the stored AdCallback whether the ad is dismissed or fails to show. Only a dismissal also
 * blocks interstitials for time_inter_delay ms (30000 by default) and starts loading the next ad
 * before continuing.
 */
package app.billing;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Continues the flow once the interstitial is dismissed or could not be shown
public final class InterstitialCloseCallback extends FullScreenContentCallback {
    public final AdCallback continuation;
    public final Activity activity;

    public InterstitialCloseCallback(AdCallback continuation, Activity activity) {
        this.continuation = continuation;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        continuation.continueAfterAd();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdsHelper.interstitialReady = 0;
        // Removes any pending re-enable first, so the delay always counts from the latest
        // dismissal.
        AdsHelper.mainHandler.removeCallbacks(AdsHelper.enableInterstitialRunnable);
        AdsHelper.mainHandler.postDelayed(AdsHelper.enableInterstitialRunnable, AdsConfig.prefs.getInt("time_inter_delay", 30000));
        AdsHelper.loadInterstitial(activity);
        continuation.continueAfterAd();
    }
}
