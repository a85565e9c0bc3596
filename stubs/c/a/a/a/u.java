package c.a.a.a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for the billing library's item-details query: the details of the asked ids, answered
 * on the main thread.
 */
public final class u implements Callable<Void> {
    private final b_2 client;
    private final String type;
    private final List<q> skus;
    private final j listener;

    public u(b_2 client, String type, List<q> skus, j listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        ArrayList<i> details = new ArrayList<>();
        for (q sku : skus) {
            details.add(new i(sku.a, type));
        }
        client.c_4.post(() -> listener.a(p.OK, details));
        return null;
    }
}
