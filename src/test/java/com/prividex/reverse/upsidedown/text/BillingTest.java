/*
 * Tests the pro purchase flow. Before each test the static owned list and payNext flag of b_2 are
 * reset, and some tests then set them. Each test taps bt_buy_pro through buy, which builds
 * ProxyBillingActivity when it is started so that the purchase can go on. The tests then check the
 * toast text, the pro state in App.billingManager and the screen that is reopened.
 */
package com.prividex.reverse.upsidedown.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.prividex.reverse.upsidedown.text.activities.MainActivity;

import c.a.a.a.b_2;
import c.a.a.a.f;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Test data built from a JSON object with productId remove_pro and type inapp; tests add it to
     * b_2.owned.
     */
    private static final f OWNED_PRO = new f(new JSONObject(Map.of("productId", "remove_pro", "type", "inapp")));

    @Before
    public void start() {
        Phone.installedNow();
        b_2.owned.clear();
        // Resetting before each test keeps an owned item or the payNext flag from an earlier test
        // from carrying over.
        b_2.payNext = false;
    }

    /** Taps bt_buy_pro and, when the purchase screen opens, runs it; answers the screen started last. */
    private Intent buy(Activity activity) throws InterruptedException {
        activity.findViewById(R.id.bt_buy_pro).performClick();
        // Waits for either outcome, a started screen or a toast, because failures end in a toast
        // without a screen.
        Phone.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Only the purchase screen is built here. The intent started after it, which may be null,
        // is what the app opened in response.
        if (started != null && started.getComponent().getClassName().equals(ProxyBillingActivity.class.getName())) {
            Robolectric.buildActivity(ProxyBillingActivity.class, started).setup();
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void buyingBeforeTheConnectionAnswersToasts() throws Exception {
        // Only create() runs, not setup(), and in this state the purchase ends in the
        // connect-failure toast.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        buy(activity);
        assertEquals("Failed to connect with Google Play Billing client!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnpaidPurchaseAsksToTryAgain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        buy(activity);
        assertEquals("Please try purchasing again!", ShadowToast.getTextOfLatestToast());
        assertFalse(App.billingManager.isPro());
    }

    @Test
    public void aPaidPurchaseUnlocksProAndReopensTheMainScreenWithoutAds() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With payNext true, the test expects a thank-you toast, the pro state and a reopened
        // MainActivity.
        b_2.payNext = true;
        Intent reopened = buy(activity);
        assertEquals("Thank you!", ShadowToast.getTextOfLatestToast());
        assertTrue(App.billingManager.isPro());
        assertEquals(MainActivity.class.getName(), reopened.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, reopened).setup().get();
        // A fresh MainActivity built from the reopened intent hides the buy button for a pro user.
        assertEquals(View.GONE, main.findViewById(R.id.bt_buy_pro).getVisibility());
    }

    @Test
    public void buyingAnOwnedItemToastsThatItIsOwned() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With remove_pro already in owned, buying ends in the already-owned toast.
        b_2.owned.add(OWNED_PRO);
        buy(activity);
        assertEquals("You're already supported the development with this item before!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theConnectionRestoresAnOwnedPro() throws Exception {
        b_2.owned.add(OWNED_PRO);
        Robolectric.buildActivity(MainActivity.class).setup();
        // There is no tap here: the pro state must come from the connection at start, so the
        // looper is pumped until isPro is true or 25 s have passed.
        Phone.waitFor(App.billingManager::isPro);
        assertTrue(App.billingManager.isPro());
    }
}
