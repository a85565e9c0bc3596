package c.d.b.a.a.x;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.factory.info.ua;

import c.d.b.a.a.e;

/**
 * Stand-in for the ad service's interstitial: a(..) loads one (a ua) and answers the callback on
 * the main thread; b(activity) shows it.
 */
public abstract class a_2 {
    public static void a(Context context, String adUnitId, e request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new ua()));
    }

    public abstract void b(Activity activity);
}
