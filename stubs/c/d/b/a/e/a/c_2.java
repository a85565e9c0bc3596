package c.d.b.a.e.a;

import c.d.b.a.a.k;

/**
 * Stand-in for the ad service's wrapper of a full-screen content callback.
 */
public final class c_2 {
    public final k callback;

    public c_2(k callback) {
        this.callback = callback;
    }
}
