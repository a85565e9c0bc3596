package c.a.a.a;

import java.util.List;

/**
 * Stand-in for the billing library's item-details listener.
 */
public interface j {
    void a(e billingResult, List skuDetailsList);
}
