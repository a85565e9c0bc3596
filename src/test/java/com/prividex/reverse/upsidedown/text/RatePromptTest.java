/*
 * Tests when the rate prompt appears across launches, using the RateThisApp preferences that the
 * prompt keeps. It appears on the third launch, or on the first launch once a day has passed since
 * install. Later waits a day, and both No thanks and Rate now opt out for good. Each launch builds
 * a fresh MainActivity, and a dialog counts only while it is showing.
 */
package com.prividex.reverse.upsidedown.text;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.prividex.reverse.upsidedown.text.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    private SharedPreferences rate;

    @Before
    public void start() {
        Phone.installedNow();
        // Opened directly so the tests can read the opt-out flag and backdate the stored dates.
        rate = App.context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
    }

    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static AlertDialog shownDialog() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog may be an earlier one that was already dismissed, so only a dialog
        // that is showing counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void press(int button) {
        shownDialog().getButton(button).performClick();
        // Idling lets anything the click posted to the main looper run before the test checks.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void theThirdLaunchAsksAndRateNowOpensThePage() {
        launch();
        launch();
        assertNull(shownDialog());
        MainActivity activity = launch();
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()),
                shadowOf(activity).getNextStartedActivity().getData());
        // Two launches show nothing. The positive button on the third opens the https store page
        // and sets rta_opt_out.
        assertTrue(rate.getBoolean("rta_opt_out", false));
    }

    @Test
    public void aDayAfterInstallTheFirstLaunchAsks() {
        // 25 hours, or 90000000 ms, is just past a day, so even the first launch asks.
        rate.edit().putLong("rta_install_date", System.currentTimeMillis() - 25 * 60 * 60 * 1000L).commit();
        launch();
        assertNotNull(shownDialog());
    }

    @Test
    public void laterWaitsADayAndNoThanksNeverAsksAgain() {
        launch();
        launch();
        launch();
        press(AlertDialog.BUTTON_NEUTRAL);
        launch();
        // The neutral button hides the prompt for the next launch.
        assertNull(shownDialog());

        // Backdating rta_ask_later_date by 25 hours brings the prompt back; the negative button
        // then opts out for good.
        rate.edit().putLong("rta_ask_later_date", System.currentTimeMillis() - 25 * 60 * 60 * 1000L).commit();
        launch();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(rate.getBoolean("rta_opt_out", false));
        launch();
        assertNull(shownDialog());
    }
}
