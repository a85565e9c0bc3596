package c.d.b.a.a;

/**
 * Stand-in for the ad service's full-screen content callback: a() dismissed, b(error) not shown.
 */
public abstract class k {
    public void a() {
    }

    public void b(a_2 adError) {
    }
}
