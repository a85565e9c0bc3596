package c.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for the billing library's buy-intent call: the stand-in store's bundle with
 * RESPONSE_CODE and BUY_INTENT.
 */
public class z implements Callable<Bundle> {
    private final b_2 client;
    private final i sku;

    public z(b_2 client, int apiVersion, i sku, String type, d params, Bundle extras) {
        this.client = client;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(sku);
    }
}
