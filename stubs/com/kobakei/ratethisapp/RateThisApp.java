package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.Date;

/**
 * Stand-in for the rate-prompt library. sConfig is the rule; the install date, launch count,
 * opt-out and last "Later" are the state that the caller fills from the "RateThisApp"
 * preferences; showRateDialogIfNeeded shows the rate dialog when the rule is met.
 */
public final class RateThisApp {
    public static Date mInstallDate;
    public static int mLaunchTimes;
    public static boolean mOptOut;
    public static Date mAskLaterDate;
    public static Config sConfig;

    /**
     * The rule: installDays since install or launchTimes launches; mUrl is the page to rate.
     */
    public static final class Config {
        public final int installDays;
        public final int launchTimes;
        public String mUrl;

        public Config(int installDays, int launchTimes) {
            this.installDays = installDays;
            this.launchTimes = launchTimes;
        }
    }

    /**
     * The library's onStart loads this state from the preferences and counts launches; here
     * nothing does, and a button press updates only the preferences, not these fields.
     */
    public static void showRateDialogIfNeeded(Context context) {
        long now = System.currentTimeMillis();
        long ruleMillis = sConfig.installDays * 24L * 60 * 60 * 1000;
        if (mOptOut || now - mAskLaterDate.getTime() < ruleMillis
                || (mLaunchTimes < sConfig.launchTimes && now - mInstallDate.getTime() < ruleMillis)) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit();
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate now", (dialog, which) -> {
                    editor.putBoolean("rta_opt_out", true).apply();
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sConfig.mUrl)));
                })
                .setNeutralButton("Later", (dialog, which) ->
                        editor.putLong("rta_ask_later_date", System.currentTimeMillis()).apply())
                .setNegativeButton("No, thanks", (dialog, which) -> editor.putBoolean("rta_opt_out", true).apply())
                .show();
    }
}
