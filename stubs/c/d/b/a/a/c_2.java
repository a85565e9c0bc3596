package c.d.b.a.a;

/**
 * Stand-in for the ad service's banner listener: H() closed, c(error) failed, f() loaded.
 */
public abstract class c_2 {
    public void H() {
    }

    public void c(l adError) {
    }

    public void f() {
    }
}
