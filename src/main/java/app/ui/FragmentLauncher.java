package app.ui;

import b.j.a.a_2;
import b.j.a.d;
import b.j.a.j;

import app.billing.AdCallback;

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
        b.b.k.m.i.x0(activity);

        d fragmentActivity = (d) activity;

        ResultFragment resultFragment = ResultFragment.newInstance();
        // The fragment holds the same conversionState object as the activity, not a snapshot of
        // it.
        resultFragment.result = this.activity.conversionState;

        // Nothing is added unless l().b returns null for the class-name tag, which is also the
        // back-stack name.
        if (fragmentActivity.l().b(ResultFragment.class.getName())==null){
            String backStateName = ResultFragment.class.getName();
            j fragmentManager = (j) fragmentActivity.l();

            //begin fragment transition
            a_2 transition = new a_2(fragmentManager);
            if (!transition.i) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transition.h = true;
            transition.j_3 = backStateName;
            transition.b_4 = R.anim.anim_in;
            transition.c_4 = R.anim.anim_out;
            transition.d_3 = R.anim.anim_in;
            transition.e = R.anim.anim_out;
            transition.c(R.id.main, resultFragment, backStateName, 1);

            // commit: reserve a back stack index and enqueue the transaction
            if (transition.t) {
                throw new IllegalStateException("commit already called");
            }
            boolean debug = j.H;
            transition.t = true;
            boolean addToBackStack = transition.h;
            int index = -1;
            if (addToBackStack) {
                j manager = transition.s;
                // The index is allocated while holding the manager's lock, so concurrent commits
                // can't take the same slot.
                synchronized (manager) {
                    if (manager.n != null && manager.n.size() > 0) {
                        // If n has entries, its last one is popped and that slot of m_2 is
                        // overwritten. Otherwise the transaction is appended at index m_2.size().
                        index = manager.n.remove(manager.n.size() - 1).intValue();
                        manager.m_2.set(index, transition);
                    } else {
                        if (manager.m_2 == null) {
                            manager.m_2 = new ArrayList<>();
                        }
                        index = manager.m_2.size();
                        manager.m_2.add(transition);
                    }
                }
            }
            // h is set true above, so index here is always a real slot and never -1.
            transition.u = index;
            transition.s.N(transition, true);
        }
    }
}
