package b.j.a;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the support library's FragmentManager: b(tag) finds an added fragment, c() pops
 * the back stack.
 */
public abstract class i {
    public abstract Fragment b(String tag);

    public abstract boolean c();
}
