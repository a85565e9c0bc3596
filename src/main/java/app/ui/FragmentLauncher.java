package app.ui;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManagerImpl;

import app.billing.AdCallback;
import app.util.AppUtils;

import com.prividex.reverse.upsidedown.text.R;
import com.prividex.reverse.upsidedown.text.activities.MainActivity;

import java.util.ArrayList;

/**
 * When the ad closes, opens ResultFragment in R.id.main with the activity's current conversion
 * state.
 */
public class FragmentLauncher implements AdCallback {
    public final MainActivity activity;

    public FragmentLauncher(MainActivity activity) {
        this.activity= activity;
    }

    @Override public void continueAfterAd() {
        AppUtils.hideKeyboard(activity);

        ResultFragment resultFragment = ResultFragment.newInstance();
        // The fragment holds the same conversionState object as the activity, not a snapshot of
        // it.
        resultFragment.result = this.activity.conversionState;

        // Nothing is added unless findFragmentByTag returns null for the class-name tag, which is
        // also the back-stack name.
        if (activity.getSupportFragmentManager().findFragmentByTag(ResultFragment.class.getName())==null){
            String backStateName = ResultFragment.class.getName();
            FragmentManagerImpl fragmentManager = (FragmentManagerImpl) activity.getSupportFragmentManager();

            //begin fragment transition
            BackStackRecord transition = new BackStackRecord(fragmentManager);
            if (!transition.mAllowAddToBackStack) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transition.mAddToBackStack = true;
            transition.mName = backStateName;
            transition.mEnterAnim = R.anim.anim_in;
            transition.mExitAnim = R.anim.anim_out;
            transition.mPopEnterAnim = R.anim.anim_in;
            transition.mPopExitAnim = R.anim.anim_out;
            transition.doAddOp(R.id.main, resultFragment, backStateName, 1);

            // commit: reserve a back stack index and enqueue the transaction
            if (transition.mCommitted) {
                throw new IllegalStateException("commit already called");
            }
            transition.mCommitted = true;
            int index = -1;
            if (transition.mAddToBackStack) {
                FragmentManagerImpl manager = transition.mManager;
                // The index is allocated while holding the manager's lock, so concurrent commits
                // can't take the same slot.
                synchronized (manager) {
                    if (manager.mAvailBackStackIndices != null && manager.mAvailBackStackIndices.size() > 0) {
                        // If a freed index is available, the last one is taken and that slot is
                        // overwritten. Otherwise the transaction is appended at the end.
                        index = manager.mAvailBackStackIndices.remove(manager.mAvailBackStackIndices.size() - 1).intValue();
                        manager.mBackStackIndices.set(index, transition);
                    } else {
                        if (manager.mBackStackIndices == null) {
                            manager.mBackStackIndices = new ArrayList<>();
                        }
                        index = manager.mBackStackIndices.size();
                        manager.mBackStackIndices.add(transition);
                    }
                }
            }
            // mAddToBackStack is set true above, so index here is always a real slot and never -1.
            transition.mIndex = index;
            transition.mManager.enqueueAction(transition, true);
        }
    }
}
