/*
 * Converts typed text into one of four forms and shows it, and wires the main screen's ads,
 * purchase, rating and navigation controls. onCreate builds a SearchResult holding input, output
 * and mode, then attaches the text watcher and the four mode radio-button listeners, and finally
 * records launch data for the rating prompt. updateResult reads input and mode from that shared
 * SearchResult and writes the converted text back to both the state and resultView, using mapChars
 * for the table-based modes. Back presses pop fragments first and otherwise need a second press
 * within three seconds to exit.
 */
package com.prividex.reverse.upsidedown.text.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManagerImpl;

import com.kobakei.ratethisapp.RateThisApp;

import app.billing.AdsHelper;
import app.common.lib.core.base.convert.Converter;
import app.common.lib.core.base.model.SearchResult;
import app.ui.FragmentLauncher;
import app.ui.ModeOneListener;
import app.ui.ModeThreeListener;
import app.ui.ModeTwoListener;
import app.ui.ModeZeroListener;
import app.ui.ProActivity;
import app.ui.SearchTextWatcher;

import com.prividex.reverse.upsidedown.text.App;
import com.prividex.reverse.upsidedown.text.R;

import java.util.ArrayList;
import java.util.Date;

public class MainActivity extends ProActivity {
    // Characters that are replaced; the tables below hold the replacement at the same index.
    private static final String NORMAL_CHARS =
            "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ`~!@#$%^&*()[]{}|:;'<>,.?";
    /**
     * Must stay index-aligned with NORMAL_CHARS and be at least as long, since mapChars reads it
     * at the index found there; a shorter table makes charAt throw for symbols near the end.
     */
    private static final String UPSIDE_DOWN_CHARS =
            "0\u0196\u1105\u0190\u3123\u03db9\u312586\u0250q\u0254p\u01dd\u025f\u0183\u0265\u1d09\u027e\u029el\u026fuodb\u0279s\u0287n\u028c\u028dx\u028ez\u2200q\u0186p\u018e\u2132\u05e4HI\u017f\u029e\u02e5WNO\u0500Q\u0279S\u2534\u2229\u039bMX\u2144Z,~\u00a1@#$%^\u214b*)(][}{|:;,><'\u02d9\u00bf";
    /**
     * Same alignment rule as the upside-down table; mode 2 uses it without reversing the result.
     */
    private static final String MIRROR_CHARS =
            "0\u019653\u0aa4\u0ae8\u03f1\u02e98\u10db\u0251pcq\u050d\u027b\u10db\u03bc\u1d09\u0e45\u0138\u027cwuobd\u0281\u01a8\u03ddn\u028c\u028dx\u03bbz\u2c6fBCDE\u0537\u04bcHI\u0542K\u0393W\u0418Ob\u2940\u0281\u01a7\ua4d5\ua4f5\u039bMX\u2144Z`~\u00a1@#$%^\u214b\u2093()[]{}|:;\u02cc<>\u02cb\u0387\u01be";

    public TextView resultView;
    /**
     * Shared conversion state: updateResult reads input and mode from it and stores the output
     * there, so it must exist before anything calls updateResult.
     */
    public SearchResult conversionState;
    public Converter converter;
    /**
     * True for three seconds after a first back press made while the fragment back stack is empty.
     */
    public Boolean backPressedOnce = false;

    /**
     * Returns early with empty output for null or empty input, so no mode runs on it. Modes 0 to 2
     * pick reverse, upside-down and mirror, and any other value falls into the flip branch.
     * Example for flip: input "ab" is mapped character by character and then reversed, so the
     * mapped 'b' comes first.
     */
    public static void updateResult(MainActivity activity) {
        if (TextUtils.isEmpty(activity.conversionState.input)) {
            activity.conversionState.output = "";
            activity.resultView.setText(activity.conversionState.output);
            return;
        }

        int mode = activity.conversionState.mode;
        String input = activity.conversionState.input;
        String output;
        if (mode == 0) {
            // Example: input "abc" gives "cba".
            output = new StringBuilder(input).reverse().toString();
        } else if (mode == 1) {
            output = mapChars(input, UPSIDE_DOWN_CHARS);
        } else if (mode == 2) {
            output = mapChars(input, MIRROR_CHARS);
        } else {
            // flip: upside down, then reversed
            output = new StringBuilder(mapChars(input, UPSIDE_DOWN_CHARS)).reverse().toString();
        }

        // The output is stored before display, so conversionState always matches what resultView
        // shows.
        activity.conversionState.output = output;
        activity.resultView.setText(activity.conversionState.output);
    }

    /**
     * Builds the result one char at a time: a char found in NORMAL_CHARS is swapped for the char
     * at the same index in targetChars, and any other char, such as a space, is copied unchanged.
     * Example: 'a' sits at index 10 in NORMAL_CHARS, after the ten digits, so it becomes
     * targetChars.charAt(10).
     */
    private static String mapChars(String text, String targetChars) {
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < text.length(); index++) {
            char charAt = text.charAt(index);
            // indexOf returns the first match, so each key in NORMAL_CHARS must appear only once
            // for the mapping to stay one-to-one.
            int indexOf = NORMAL_CHARS.indexOf(charAt);
            if (indexOf != -1) {
                charAt = targetChars.charAt(indexOf);
            }
            builder.append(charAt);
        }
        return builder.toString();
    }

    @Override
    public void onBackPressed() {
        // Reads the support fragment manager's back-stack list directly; a null list counts as
        // zero entries.
        ArrayList<BackStackRecord> backStack = ((FragmentManagerImpl) getSupportFragmentManager()).mBackStack;
        int fCount = backStack != null ? backStack.size() : 0;

        if (fCount > 0) {
            // Lets the fragments consume the press instead of starting the exit countdown.
            mFragments.onBackPressed();

        } else if (backPressedOnce) {
            finish();

        } else {
            Toast.makeText(this, "Press again to exit!", Toast.LENGTH_SHORT).show();
            backPressedOnce = true;
            // Resets the flag after 3000 ms, so a second press 2 s after the first exits, while
            // one at 4 s shows the toast again.
            new Handler(Looper.getMainLooper()).postDelayed(() -> backPressedOnce = false, 3000);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failed orientation request is swallowed so the layout still loads.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        setContentView(R.layout.activity_main);

        AdsHelper.showBanner(this);
        AdsHelper.loadInterstitial(this);

        findViewById(R.id.bt_rate).setOnClickListener(this::openStoreListing);
        findViewById(R.id.bt_buy_pro).setOnClickListener(view -> startPurchase());
        // Decided once at creation: the buy button is hidden when billing already reports pro.
        findViewById(R.id.bt_buy_pro).setVisibility(App.billingManager.isPro() ? View.GONE : View.VISIBLE);

        App.instance.logScreen(MainActivity.class.getSimpleName());

        conversionState = new SearchResult("", "", 3);
        converter = new Converter();

        resultView = findViewById(R.id.tv_result);
        resultView.setMovementMethod(new ScrollingMovementMethod());

        findViewById(R.id.bt_next).setOnClickListener(view -> AdsHelper.showInterstitialOrContinue(this,
                new FragmentLauncher(this))
        );

        View clearSearchButton = findViewById(R.id.bt_clear_text);
        EditText searchInput = findViewById(R.id.edt_input);
        // The initial text is set before the watcher is added, so this first setText never reaches
        // SearchTextWatcher.
        searchInput.setText(conversionState.input);
        searchInput.addTextChangedListener(new SearchTextWatcher(this, clearSearchButton));

        // Setting empty text fires the watcher just as typing would.
        clearSearchButton.setOnClickListener(view -> searchInput.setText(""));

        RadioButton mode0RadioButton = findViewById(R.id.rd_reverse);
        RadioButton mode1RadioButton = findViewById(R.id.rd_upside_down);
        RadioButton mode2RadioButton = findViewById(R.id.rd_mirror);
        RadioButton mode3RadioButton = findViewById(R.id.rd_flip_text);

        // The button for the starting mode is checked before any listener is attached, so this
        // setChecked triggers no mode listener.
        if (conversionState.mode == 0)
            mode0RadioButton.setChecked(true);
        else if (conversionState.mode == 1)
            mode1RadioButton.setChecked(true);
        else if (conversionState.mode == 2)
            mode2RadioButton.setChecked(true);
        else mode3RadioButton.setChecked(true);

        mode0RadioButton.setOnCheckedChangeListener(new ModeZeroListener(this));
        mode1RadioButton.setOnCheckedChangeListener(new ModeOneListener(this));
        mode2RadioButton.setOnCheckedChangeListener(new ModeTwoListener(this));
        mode3RadioButton.setOnCheckedChangeListener(new ModeThreeListener(this));

        // Runs after setContentView, since it may show the rating dialog on this activity.
        setupRateThisApp();
    }

    /**
     * Each call increments the stored launch counter and seeds the install date once. It then
     * loads the stored values into RateThisApp's static fields before asking the library whether
     * to show the dialog.
     */
    public void setupRateThisApp() {
        final RateThisApp.Config config = new RateThisApp.Config(1, 3);
        // Points the dialog's rating link at this app's store page, built from the package name.
        config.mUrl = new StringBuilder("https://play.google.com/store/apps/details?id=").append(getPackageName()).toString();
        RateThisApp.sConfig = config;

        SharedPreferences preferences = getSharedPreferences("RateThisApp", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // A stored 0 means there is no install date yet. It is filled from the package's first
        // install time, or from the current time if the package lookup fails.
        if (preferences.getLong("rta_install_date", 0) == 0) {
            Date installDate = new Date();
            PackageManager pm = getPackageManager();
            try {
                PackageInfo packInfo = pm.getPackageInfo(getPackageName(), 0);
                installDate = new Date(packInfo.firstInstallTime);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            editor.putLong("rta_install_date", installDate.getTime());
        }

        // Example: on first launch the stored count is 0, so 1 is written.
        editor.putInt("rta_launch_times", preferences.getInt("rta_launch_times", 0) + 1);
        editor.apply();

        // apply updates the in-memory preferences at once, so these reads already see the values
        // just written.
        RateThisApp.mInstallDate = new Date(preferences.getLong("rta_install_date", 0));
        RateThisApp.mLaunchTimes = preferences.getInt("rta_launch_times", 0);
        RateThisApp.mOptOut = preferences.getBoolean("rta_opt_out", false);
        // With no ask-later value stored, the 0 default makes this Date the epoch.
        RateThisApp.mAskLaterDate = new Date(preferences.getLong("rta_ask_later_date", 0));

        // Any failure in the dialog check is ignored, so onCreate still completes.
        try {
            RateThisApp.showRateDialogIfNeeded(this);
        } catch (Exception ignored) {
        }
    }

    /**
     * Tries the store app's market link first; if no activity handles it, opens the same listing
     * as a web page.
     */
    public void openStoreListing(View v) {
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

}
