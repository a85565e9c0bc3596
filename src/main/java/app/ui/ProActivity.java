/*
 * Starts an in-app purchase request for the "remove_pro" SKU through App.billingManager and
 * registers a ProListener that reopens MainActivity with FLAG_ACTIVITY_CLEAR_TOP. If
 * restoreRequested is false it only shows a toast; otherwise it builds the query through the
 * client and routes its outcome to a PurchaseCallback, either later from the submitted work or
 * right away.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.a.a.a.e;
import c.a.a.a.x;

import app.billing.BillingManager;
import app.billing.PurchaseCallback;

import com.prividex.reverse.upsidedown.text.App;
import com.prividex.reverse.upsidedown.text.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ProActivity extends AppCompatActivity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void startPurchase(){
        BillingManager billingManager = App.billingManager;
        BillingManager.ProListener onPurchased = () -> {
            Intent toMain = new Intent(this, MainActivity.class);
            toMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(toMain);
        };
        // restoreRequested is set true by BillingSetupListener after a setup result whose a is
        // zero, so here it serves as the connection check.
        if (!billingManager.restoreRequested) {
            Toast.makeText(this, "Failed to connect with Google Play Billing client!", Toast.LENGTH_SHORT).show();
        } else {
            billingManager.proListener = onPurchased;
            // skuList is shared state on the manager; clearing it first makes this request cover
            // just "remove_pro", and the copy below keeps the loop independent of later changes to
            // the list.
            billingManager.skuList.clear();
            billingManager.skuList.add("remove_pro");
            List<String> skus = billingManager.skuList;
            ArrayList<String> skuCopy = new ArrayList<>(skus);
            c.a.a.a.a_2 client = billingManager.billingClient;
            PurchaseCallback callback = new PurchaseCallback(billingManager, this);
            c.a.a.a.b_2 clientImpl = (c.a.a.a.b_2) client;
            e result;
            // When clientImpl.a() is false, the prepared c.a.a.a.p.j result is passed to the
            // callback without building any query.
            if (!clientImpl.a()) {
                result = c.a.a.a.p.j;
            } else if (TextUtils.isEmpty("inapp")) {
                c.d.b.a.e.e.a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                result = c.a.a.a.p.e;
            } else {
                ArrayList skuParams = new ArrayList<>();
                for (String sku : skuCopy) {
                    if (TextUtils.isEmpty(sku)) {
                        // A null or empty SKU throws here instead of being reported through the
                        // callback.
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    skuParams.add(new c.a.a.a.q(sku));
                }
                // query SKU details asynchronously; the callback receives the response
                if (clientImpl.e(new c.a.a.a.u(clientImpl, "inapp", skuParams, callback), 30000L, new x(callback), clientImpl.b()) != null) {
                    // A non-null return from e ends here and leaves the callback to the submitted
                    // work; null falls through and the callback gets clientImpl.d() immediately.
                    return;
                }
                result = clientImpl.d();
            }
            // Each path that does not return early reports through the same callback with a null
            // list.
            callback.a(result, null);
        }
    }
}
