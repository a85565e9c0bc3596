package b.j.a;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the support library's back-stack record: one transaction that adds a fragment.
 * i allows the back stack, h asks for it, j_3 names it, b_4 to e are the animations, t marks it
 * committed, s is its manager and u its back-stack index.
 */
public final class a_2 {
    public final j s;
    public boolean i = true;
    public boolean h;
    public boolean t;
    public String j_3;
    public int b_4, c_4, d_3, e;
    public int u = -1;
    public int containerId;
    public Fragment fragment;
    public String tag;

    public a_2(j manager) {
        s = manager;
    }

    /**
     * Op 1 adds the fragment into the container with this tag; it is the only op used.
     */
    public void c(int containerId, Fragment fragment, String tag, int op) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
    }
}
