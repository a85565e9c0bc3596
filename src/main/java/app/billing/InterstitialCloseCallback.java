package app.billing;

import android.app.Activity;

import app.ui.FragmentLauncher;
import c.d.b.a.a.k;

// Continues the flow once the interstitial is dismissed or could not be shown
public final class InterstitialCloseCallback extends k {
    public final AdCallback continuation;
    public final Activity activity;

    public InterstitialCloseCallback(AdCallback continuation, Activity activity) {
        this.continuation = continuation;
        this.activity = activity;
    }

    @Override
    public void b(c.d.b.a.a.a_2 adError) {
        FragmentLauncher fragment = (FragmentLauncher) continuation;
        fragment.continueAfterAd();
    }

    @Override
    public void a() {
        AdsHelper.interstitialReady = 0;
        AdsHelper.mainHandler.removeCallbacks(AdsHelper.enableInterstitialRunnable);
        AdsHelper.mainHandler.postDelayed(AdsHelper.enableInterstitialRunnable, AdsConfig.prefs.getInt("time_inter_delay", 30000));
        AdsHelper.loadInterstitial(activity);
        FragmentLauncher fragment = (FragmentLauncher) continuation;
        fragment.continueAfterAd();
    }
}
