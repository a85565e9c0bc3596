package c.d.b.a.a.x;

import c.d.b.a.a.l;

/**
 * Stand-in for the ad service's interstitial load callback: a(error) failed, b(ad) loaded.
 */
public abstract class b_2 {
    public void a(l adError) {
    }

    public void b(Object interstitialAd) {
    }
}
