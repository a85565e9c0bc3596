/*
 * Robolectric tests of the main screen. They cover live conversion of the typed text in each mode,
 * the length warning, the result fragment with its back, copy and share buttons, the double-back
 * exit and the rate button. Each test launches a fresh MainActivity with the ads preferences
 * cleared, and finds the result fragment through the support fragment manager by its class-name
 * tag.
 */
package com.prividex.reverse.upsidedown.text;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.billing.AdsConfig;
import app.ui.ResultFragment;

import com.prividex.reverse.upsidedown.text.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity activity;

    @Before
    public void start() {
        Phone.installedNow();
        AdsConfig.prefs.edit().clear().commit();
        // setup() runs create, start and resume, so listeners are attached and the screen is live
        // before any test types.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.edt_input)).setText(text);
    }

    private String result() {
        return ((TextView) activity.findViewById(R.id.tv_result)).getText().toString();
    }

    private View resultScreen(int id) {
        // null here means the result screen is not shown.
        ResultFragment fragment = (ResultFragment) activity.getSupportFragmentManager().findFragmentByTag(ResultFragment.class.getName());
        // Searching from rootView rather than from the activity is needed because ids such as
        // tv_result also exist on the main screen.
        return fragment == null ? null : fragment.rootView.findViewById(id);
    }

    @Test
    public void typingShowsTheFlippedTextAndTheClearButton() {
        View clear = activity.findViewById(R.id.bt_clear_text);
        // The clear button starts hidden and appears only once there is text.
        assertEquals(View.GONE, clear.getVisibility());
        type("Hello");
        // The starting mode reverses the order and swaps characters: "Hello" gives "ollǝH".
        assertEquals("ollǝH", result());
        assertEquals(View.VISIBLE, clear.getVisibility());

        clear.performClick();
        assertEquals("", ((EditText) activity.findViewById(R.id.edt_input)).getText().toString());
        assertEquals("", result());
        // Clear empties both the input and the result, and then hides itself again.
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void tenThousandCharactersWarnButStillConvert() {
        type("a".repeat(9999));
        assertNull(ShadowToast.getLatestToast());
        type("a".repeat(10000));
        // The warning toast comes at exactly 10000 characters, not at 9999, and the text is still
        // converted in full rather than cut.
        assertEquals("Input max length : 10000 char", ShadowToast.getTextOfLatestToast());
        assertEquals(10000, result().length());
    }

    @Test
    public void modesReconvertTheText() {
        type("Hello");
        activity.findViewById(R.id.rd_upside_down).performClick();
        // Upside-down mode keeps the order and only swaps characters: "Hello" becomes "Hǝllo".
        assertEquals("Hǝllo", result());
        activity.findViewById(R.id.rd_mirror).performClick();
        // Mirror mode also keeps the order, with its own swaps for e and l.
        assertEquals("Hԍɼɼo", result());
        activity.findViewById(R.id.rd_reverse).performClick();
        // Reverse mode only reverses the order.
        assertEquals("olleH", result());
        activity.findViewById(R.id.rd_flip_text).performClick();
        // Going back to flip mode gives the first result again, so a mode change reconverts the
        // current text without new typing.
        assertEquals("ollǝH", result());
    }

    @Test
    public void nextShowsTheResultScreenAndBackReturns() {
        type("Hello");
        activity.findViewById(R.id.bt_next).performClick();
        assertEquals("ollǝH", ((TextView) resultScreen(R.id.tv_result)).getText().toString());
        assertTrue(resultScreen(R.id.bt_back).isShown());
        // The back button's grandparent is the main layout, so the fragment's view is placed
        // inside R.id.main.
        assertEquals(activity.findViewById(R.id.main), resultScreen(R.id.bt_back).getParent().getParent());

        resultScreen(R.id.bt_back).performClick();
        assertNull(resultScreen(R.id.bt_back));
        // Back on the result screen removes the fragment, so neither lookup finds bt_back.
        assertNull(activity.findViewById(R.id.bt_back));

        activity.findViewById(R.id.bt_next).performClick();
        activity.onBackPressed();
        assertNull(activity.findViewById(R.id.bt_back));
        // System back also pops the result screen instead of finishing the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void copyPutsTheResultOnTheClipboard() {
        type("Hello");
        activity.findViewById(R.id.bt_next).performClick();
        resultScreen(R.id.bt_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the converted text, not the typed text.
        assertEquals("ollǝH", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheResultAsTextOrToastsItsFailure() {
        type("Hello");
        activity.findViewById(R.id.bt_next).performClick();
        resultScreen(R.id.bt_share).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("ollǝH", sent.getStringExtra(Intent.EXTRA_TEXT));

        // checkActivities(true) makes startActivity throw when no activity resolves the intent. So
        // the second share takes the failure path and shows a toast that starts with Error!.
        shadowOf(activity.getApplication()).checkActivities(true);
        resultScreen(R.id.bt_share).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error!"));
    }

    @Test
    public void backTwiceWithinThreeSecondsExits() {
        activity.onBackPressed();
        assertEquals("Press again to exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After 3 s of main-looper time the window has passed, so the next back counts as a first
        // press again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // Only a press right after a first press finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() {
        activity.findViewById(R.id.bt_rate).performClick();
        // When nothing checks for a resolving activity, the market link is started as it is.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()),
                shadowOf(activity).getNextStartedActivity().getData());

        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.bt_rate).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }
}
