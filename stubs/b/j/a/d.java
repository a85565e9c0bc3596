package b.j.a;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentActivity: it holds a small fragment manager.
 * f is the back dispatcher as well: f.a() pops the newest back-stack record.
 */
public class d extends Activity {
    public final j f = new j(this);

    public i l() {
        return f;
    }
}
