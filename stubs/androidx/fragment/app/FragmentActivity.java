package androidx.fragment.app;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentActivity: it holds a small fragment manager.
 * mFragments.onBackPressed() pops the newest back-stack record.
 */
public class FragmentActivity extends Activity {
    public final FragmentManagerImpl mFragments = new FragmentManagerImpl(this);

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }
}
