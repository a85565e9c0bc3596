package c.a.a.a;

/**
 * Stand-in for the billing library's item query: a is the id.
 */
public final class q {
    public final String a;

    public q(String sku) {
        a = sku;
    }
}
