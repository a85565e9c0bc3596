package androidx.fragment.app;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

/**
 * Stand-in for the support library's fragment manager: it runs a committed record at once,
 * adding the fragment's view to its container, keeps the back stack and pops it.
 * mBackStackIndices holds the records by index, mAvailBackStackIndices the freed indexes.
 */
public class FragmentManagerImpl extends FragmentManager {
    public ArrayList<Integer> mAvailBackStackIndices;
    public ArrayList<BackStackRecord> mBackStackIndices;
    public ArrayList<BackStackRecord> mBackStack;
    public final FragmentHostCallback mHost;

    public FragmentManagerImpl(Activity activity) {
        mHost = new FragmentHostCallback(activity);
    }

    /**
     * Unlike the support library, which runs a committed transaction later on the main thread,
     * this stub runs it at once and ignores allowStateLoss.
     */
    public void enqueueAction(BackStackRecord record, boolean allowStateLoss) {
        Fragment fragment = record.fragment;
        Activity activity = mHost.mActivity;
        ViewGroup container = activity.findViewById(record.containerId);
        fragment.mHost = mHost;
        fragment.onCreate(null);
        fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        container.addView(fragment.view);
        if (record.mEnterAnim != 0) {
            fragment.view.startAnimation(AnimationUtils.loadAnimation(activity, record.mEnterAnim));
        }
        fragment.onViewCreated(fragment.view, null);
        fragment.onResume();
        fragment.mAdded = true;
        if (record.mAddToBackStack) {
            if (mBackStack == null) {
                mBackStack = new ArrayList<>();
            }
            mBackStack.add(record);
        }
    }

    /**
     * The library finds any added fragment by its tag, but this stub finds only those whose record
     * went on the back stack.
     */
    @Override
    public Fragment findFragmentByTag(String tag) {
        if (mBackStack != null) {
            for (BackStackRecord record : mBackStack) {
                if (record.fragment.mAdded && tag.equals(record.tag)) {
                    return record.fragment;
                }
            }
        }
        return null;
    }

    @Override
    public boolean popBackStackImmediate() {
        if (mBackStack == null || mBackStack.isEmpty()) {
            return false;
        }
        BackStackRecord record = mBackStack.remove(mBackStack.size() - 1);
        Fragment fragment = record.fragment;
        ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        fragment.mAdded = false;
        fragment.mHost = null;
        mBackStackIndices.set(record.mIndex, null);
        if (mAvailBackStackIndices == null) {
            mAvailBackStackIndices = new ArrayList<>();
        }
        mAvailBackStackIndices.add(record.mIndex);
        return true;
    }

    /**
     * The back dispatcher's press: pops the newest record.
     */
    public void onBackPressed() {
        popBackStackImmediate();
    }
}
