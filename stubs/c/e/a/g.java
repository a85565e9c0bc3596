package c.e.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.Date;

/**
 * Stand-in for the rate-prompt library. e is the rule; a (install date), b (launch count), c_4
 * (opted out) and d (last "Later") are the state that the caller fills from the "RateThisApp"
 * preferences; d(context) shows the rate dialog when the rule is met.
 */
public final class g {
    public static Date a;
    public static int b;
    public static boolean c_4;
    public static Date d;
    public static b_2 e;

    /**
     * The rule: installDays since install or launchTimes launches; a is the page to rate.
     */
    public static final class b_2 {
        public final int installDays;
        public final int launchTimes;
        public String a;

        public b_2(int installDays, int launchTimes) {
            this.installDays = installDays;
            this.launchTimes = launchTimes;
        }
    }

    public static void d(Context context) {
        long now = System.currentTimeMillis();
        long ruleMillis = e.installDays * 24L * 60 * 60 * 1000;
        if (c_4 || now - d.getTime() < ruleMillis || (b < e.launchTimes && now - a.getTime() < ruleMillis)) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit();
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate now", (dialog, which) -> {
                    editor.putBoolean("rta_opt_out", true).apply();
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(e.a)));
                })
                .setNeutralButton("Later", (dialog, which) ->
                        editor.putLong("rta_ask_later_date", System.currentTimeMillis()).apply())
                .setNegativeButton("No, thanks", (dialog, which) -> editor.putBoolean("rta_opt_out", true).apply())
                .show();
    }
}
