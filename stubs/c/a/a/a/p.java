package c.a.a.a;

/**
 * Stand-in for the billing library's fixed results, each with its response code.
 */
public final class p {
    public static final e OK = of(0);
    /** Developer error: no valid item type. */
    public static final e e = of(5);
    /** Feature not supported: extra params, offers, subscriptions, multi-item. */
    public static final e f = of(-2), g = of(-2), l = of(-2), m = of(-2);
    /** Service disconnected. */
    public static final e j = of(-1);
    /** Service timeout. */
    public static final e k = of(-3);

    public static e of(int code) {
        e result = new e();
        result.a = code;
        return result;
    }
}
