package c.a.a.a;

/**
 * Stand-in for the billing library's connection listener.
 */
public interface c_2 {
    void a(e billingResult);
}
