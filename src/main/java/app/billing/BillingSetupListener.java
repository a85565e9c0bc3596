/*
 * Callback for c_2: when the passed e has field a equal to zero, it sets restoreRequested, which
 * ProActivity.startPurchase checks, then calls restorePurchases; other values do nothing.
 */
package app.billing;

import c.a.a.a.c_2;
import c.a.a.a.e;

public class BillingSetupListener implements c_2 {
    public final BillingManager billingClient;

    public BillingSetupListener(BillingManager billingManager){
        this.billingClient = billingManager;
    }

    @Override
    public final void a(e billingResult)
    {
        if (billingResult.a == 0) {
            billingClient.restoreRequested = true;
            billingClient.restorePurchases();
        }
    }
}
