package c.a.a.a;

import java.util.List;

/**
 * Stand-in for the billing library's purchases listener.
 */
public interface g {
    void a(e billingResult, List<f> purchases);
}
