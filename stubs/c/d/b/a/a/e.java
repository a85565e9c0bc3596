package c.d.b.a.a;

/**
 * Stand-in for the ad service's request and its builder (e.a_2).
 */
public final class e {
    public e(a_2 builder) {
    }

    public static final class a_2 {
    }
}
