package b.j.a;

import android.app.Activity;

/**
 * Stand-in for the support library's fragment host: b_4 is the activity.
 */
public final class h {
    public final Activity b_4;

    public h(Activity activity) {
        b_4 = activity;
    }
}
