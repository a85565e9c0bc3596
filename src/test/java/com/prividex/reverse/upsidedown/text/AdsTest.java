/*
 * Robolectric tests of the ads behaviour. They cover storing the remote ads settings, showing a
 * banner only when a banner id is stored and the user is not pro, and showing an interstitial
 * behind a short break dialog before the result screen, but not again within the configured delay.
 * Each test starts from cleared ads preferences and reset ad statics, since those would otherwise
 * carry over between tests.
 */
package com.prividex.reverse.upsidedown.text;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import app.billing.AdsConfig;
import app.billing.AdsHelper;
import app.ui.ResultFragment;
import app.util.AppUtils;

import com.prividex.reverse.upsidedown.text.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * A one-element array lets the lambda callbacks write the answer that the test then reads.
     */
    private final Boolean[] answer = new Boolean[1];

    @Before
    public void start() {
        // Sets the install time to now so that install-time checks see a fresh install; see Phone.
        Phone.installedNow();
        AdsConfig.prefs.edit().clear().commit();
        AdsHelper.lastBannerTime = 0;
        AdsHelper.lastInterstitialTime = 0;
        AdsHelper.interstitialAd = null;
        AdsHelper.interstitialReady = 1;
    }

    @Test
    public void settingsAreStoredWithTheirTypesOnlyFromAJsonObject() {
        // Text that is not JSON answers false and leaves the cleared preferences empty.
        AppUtils.saveAdsSettings(result -> answer[0] = result, "not settings");
        assertFalse(answer[0]);
        assertTrue(AdsConfig.prefs.getAll().isEmpty());

        AppUtils.saveAdsSettings(result -> answer[0] = result,
                "{\"banner\":\"b-1\",\"inter\":\"i-1\",\"is_show_banner\":false,\"time_inter_delay\":5000}");
        assertTrue(answer[0]);
        assertEquals("b-1", AdsConfig.prefs.getString("banner", ""));
        assertEquals("i-1", AdsConfig.getInterstitialId());
        assertFalse(AdsConfig.prefs.getBoolean("is_show_banner", true));
        // The default of 30000 differs from 5000, so this assert proves the value was actually
        // stored.
        assertEquals(5000, AdsConfig.prefs.getInt("time_inter_delay", 30000));
    }

    @Test
    public void aBannerShowsOnlyForANonProUserWithABannerId() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no banner id stored, the loading label and view_d stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_loading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_d).getVisibility());

        AdsConfig.prefs.edit().putString("banner", "b-1").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.adView_container);
        // Once a banner id is present, the container's first child is a banner view of the Google
        // Mobile Ads SDK.
        assertTrue(container.getChildAt(0) instanceof com.google.android.gms.ads.BaseAdView);
        assertTrue(container.isShown());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_loading).getVisibility());

        // The pro flag lives in the default shared preferences, not in AdsConfig's. Once it is
        // true, no banner is added even though the banner id is still stored.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("is_pro", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adView_container)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_loading).getVisibility());
    }

    @Test
    public void nextShowsTheInterstitialThenTheResultAndNoOtherWithinTheDelay() {
        // With an interstitial id and a delay of 60000 ms, the first tap should show the ad and a
        // second tap a moment later should not.
        AdsConfig.prefs.edit().putString("inter", "i-1").putInt("time_inter_delay", 60000).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.bt_next).performClick();
        Dialog adBreak = ShadowDialog.getLatestDialog();
        assertTrue(adBreak.isShowing());
        // The first tap on next shows a dialog and holds back the result fragment.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ResultFragment.class.getName()));

        // After 1.5 s of main-looper time the break dialog is gone, and the latest dialog is now
        // the ad itself.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(adBreak.isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();
        ArrayList<View> close = new ArrayList<>();
        // The ad's close control is found by its visible text, Close.
        ad.getWindow().getDecorView().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        // Closing the ad is what adds the result fragment.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(ResultFragment.class.getName()));

        activity.onBackPressed();
        activity.findViewById(R.id.bt_next).performClick();
        // Back removes the result. The second tap, well within 60000 ms, adds the result at once,
        // so no ad stood in between.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(ResultFragment.class.getName()));
    }
}
