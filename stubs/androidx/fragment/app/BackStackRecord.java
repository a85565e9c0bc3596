package androidx.fragment.app;

/**
 * Stand-in for the support library's back-stack record: one transaction that adds a fragment.
 */
public final class BackStackRecord {
    public final FragmentManagerImpl mManager;
    public boolean mAllowAddToBackStack = true;
    public boolean mAddToBackStack;
    public boolean mCommitted;
    public String mName;
    public int mEnterAnim, mExitAnim, mPopEnterAnim, mPopExitAnim;
    public int mIndex = -1;
    public int containerId;
    public Fragment fragment;
    public String tag;

    public BackStackRecord(FragmentManagerImpl manager) {
        mManager = manager;
    }

    /**
     * Op 1 adds the fragment into the container with this tag; it is the only op used.
     */
    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        // The op is ignored and nothing is queued here, unlike the support library, which records
        // the op and checks the tag and container.
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
    }
}
