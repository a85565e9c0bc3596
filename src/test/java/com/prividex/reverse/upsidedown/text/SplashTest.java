/*
 * Checks that the splash screen hands off by starting MainActivity and finishing itself. A non-pro
 * user goes on only after the ads-settings request has failed, which the test waits for; a pro
 * user goes on during create.
 */
package com.prividex.reverse.upsidedown.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.prividex.reverse.upsidedown.text.activities.MainActivity;
import com.prividex.reverse.upsidedown.text.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static void assertOpensMain(Activity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows that finish() was called, so the splash does not stay on the back
        // stack.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aUserWhoIsNotProGoesOnOnceTheSettingsRequestFails() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The request is answered off the main thread, so the looper is pumped until the splash
        // has started something.
        Phone.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertOpensMain(splash);
    }

    @Test
    public void aProUserGoesStraightOn() {
        PreferenceManager.getDefaultSharedPreferences(App.context).edit().putBoolean("is_pro", true).commit();
        // Only create() runs and nothing waits, so a pro user's hand-off happens synchronously
        // inside onCreate.
        assertOpensMain(Robolectric.buildActivity(SplashActivity.class).create().get());
    }
}
