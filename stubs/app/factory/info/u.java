package app.factory.info;

import c.d.b.a.e.a.c_2;

/**
 * Stand-in for the ad service's holder of an interstitial's content callback.
 */
public final class u {
    public c_2 callback;

    public void r4(c_2 contentCallback) {
        callback = contentCallback;
    }
}
