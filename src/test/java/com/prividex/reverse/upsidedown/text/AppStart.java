/*
 * Drives a full start of the app rather than checking anything. It builds the activity named by
 * the package's launch intent and waits until that activity starts another. It then builds the
 * next activity with the intent it was started with and prints every visible view that has an app
 * resource id, with the text of text views.
 */
package com.prividex.reverse.upsidedown.text;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: starts the app as a phone does, from its launcher activity on to the
 * activity that it opens, and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Phone.installedNow();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity launcher = launch(intent);
        // waitFor pumps the main looper until the launcher has started something. If it never
        // does, getNextStartedActivity gives null and launch fails on it.
        Phone.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Activity screen = launch(shadowOf(launcher).getNextStartedActivity());
        System.out.println("Screen " + screen.getClass().getSimpleName() + " shows:");
        print(screen.getWindow().getDecorView());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class named in the intent's component is loaded by reflection and built with that
        // intent, so the activity sees its extras. An intent without an explicit component fails
        // here.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            // A view that is invisible or gone is skipped along with all its children.
            return;
        }
        // Only ids in package 0x7f, the app's own resources, are named; for example 0x7f0a0012 >>>
        // 24 is 0x7f. Framework ids print nothing, and views with NO_ID are not printed but are
        // still walked.
        if (view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f) {
            String name = view.getResources().getResourceEntryName(view.getId());
            System.out.println("  " + name + (view instanceof TextView ? ": \"" + ((TextView) view).getText() + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
