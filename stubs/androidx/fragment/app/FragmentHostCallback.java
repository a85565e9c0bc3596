package androidx.fragment.app;

import android.app.Activity;

/**
 * Stand-in for the support library's fragment host.
 */
public final class FragmentHostCallback {
    public final Activity mActivity;

    public FragmentHostCallback(Activity activity) {
        mActivity = activity;
    }
}
