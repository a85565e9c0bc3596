package androidx.fragment.app;

/**
 * Stand-in for the support library's FragmentManager.
 */
public abstract class FragmentManager {
    public abstract Fragment findFragmentByTag(String tag);

    public abstract boolean popBackStackImmediate();
}
