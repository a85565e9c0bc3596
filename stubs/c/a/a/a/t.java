package c.a.a.a;

/**
 * Stand-in for the billing library's buy-intent call without extras.
 */
public final class t extends z {
    public t(b_2 client, i sku, String type) {
        super(client, 3, sku, type, null, null);
    }
}
