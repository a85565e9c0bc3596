package c.a.a.a;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Stand-in for the billing library's purchases query: answers the purchases owned for the type
 * on the main thread.
 */
public final class k implements Callable<Void> {
    private final b_2 client;
    private final String type;
    private final g listener;

    public k(b_2 client, String type, g listener) {
        this.client = client;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public Void call() {
        ArrayList<f> purchases = new ArrayList<>();
        for (f purchase : b_2.owned) {
            if (type.equals(purchase.c.optString("type"))) {
                purchases.add(purchase);
            }
        }
        client.c_4.post(() -> listener.a(p.OK, purchases));
        return null;
    }
}
