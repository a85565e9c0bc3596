/*
 * Two test helpers. One stamps the package's first-install time; the other polls a condition while
 * running the main looper.
 */
package com.prividex.reverse.upsidedown.text;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** What a phone does that Robolectric leaves out. */
final class Phone {
    /** The app installed now: Robolectric gives an install time of 0, which would count as years ago. */
    static void installedNow() {
        // Writes into Robolectric's own package record, so every later package-info lookup in the
        // test sees the new time.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .firstInstallTime = System.currentTimeMillis();
    }

    /** Runs the main looper until the app's background threads have answered, 25 s at most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // There are at most 1000 rounds of a 25 ms sleep plus an idle. A condition still false
        // after that simply returns, and the caller's next step then fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Sleeping lets other threads run; idle then runs whatever they posted to the main
            // looper.
            shadowOf(getMainLooper()).idle();
        }
    }
}
