/*
 * Forwards each a(e, list) call, plus the Activity captured at construction, to
 * BillingManager.launchPurchaseFlow; ProActivity also calls a directly with a null list.
 */
package app.billing;

import android.app.Activity;

import c.a.a.a.e;
import c.a.a.a.j;

import java.util.List;

public final class PurchaseCallback implements j {
    public final Activity activity;
    public final BillingManager billingClient;
    public PurchaseCallback(BillingManager client, Activity activity)
    {
        this.billingClient = client;
        this.activity = activity;
    }

    @Override public final void a(e billingResult, List list)
    {
        this.billingClient.launchPurchaseFlow(this.activity, billingResult, list);
    }
}
