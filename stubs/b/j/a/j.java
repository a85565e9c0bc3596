package b.j.a;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Stand-in for the support library's fragment manager: it runs a committed record at once,
 * adding the fragment's view to its container, keeps the back stack (i_2) and pops it.
 * m_2 holds the records by index, n the freed indexes.
 */
public class j extends i {
    public static boolean H;
    public ArrayList<Integer> n;
    public ArrayList<a_2> m_2;
    public ArrayList<a_2> i_2;
    public final h host;

    public j(Activity activity) {
        host = new h(activity);
    }

    public void N(a_2 record, boolean allowStateLoss) {
        Fragment fragment = record.fragment;
        Activity activity = host.b_4;
        ViewGroup container = activity.findViewById(record.containerId);
        fragment.t = host;
        fragment.v(null);
        fragment.view = fragment.w(activity.getLayoutInflater(), container, null);
        container.addView(fragment.view);
        if (record.b_4 != 0) {
            fragment.view.startAnimation(AnimationUtils.loadAnimation(activity, record.b_4));
        }
        fragment.z(fragment.view, null);
        fragment.y();
        fragment.l = true;
        if (record.h) {
            if (i_2 == null) {
                i_2 = new ArrayList<>();
            }
            i_2.add(record);
        }
    }

    @Override
    public Fragment b(String tag) {
        if (i_2 != null) {
            for (a_2 record : i_2) {
                if (record.fragment.l && tag.equals(record.tag)) {
                    return record.fragment;
                }
            }
        }
        return null;
    }

    @Override
    public boolean c() {
        if (i_2 == null || i_2.isEmpty()) {
            return false;
        }
        a_2 record = i_2.remove(i_2.size() - 1);
        Fragment fragment = record.fragment;
        ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        fragment.l = false;
        fragment.t = null;
        m_2.set(record.u, null);
        if (n == null) {
            n = new ArrayList<>();
        }
        n.add(record.u);
        return true;
    }

    /**
     * The back dispatcher's press: pops the newest record.
     */
    public void a() {
        c();
    }
}
