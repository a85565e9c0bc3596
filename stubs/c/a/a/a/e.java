package c.a.a.a;

/**
 * Stand-in for the billing library's result: a is the response code.
 */
public final class e {
    public int a;
}
