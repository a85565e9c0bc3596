package c.a.a.a;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONObject;

/**
 * Stand-in for the billing library's client and the store behind it. No store is reached: the
 * connection answers code 0 at once, nothing is owned and every purchase answers unpaid
 * (cancelled, code 1). Only a test's own call adds to owned or sets payNext.
 */
public class b_2 extends a_2 {
    /** What the stand-in store has sold. */
    public static final ArrayList<f> owned = new ArrayList<>();
    /** Whether the next purchase is paid. */
    public static boolean payNext;
    private static b_2 buyer;
    private static i buying;

    public final String b = "stand-in";
    public final Context e;
    public final Handler c_4 = new Handler(Looper.getMainLooper());
    /** What the stand-in supports: subscriptions, extra params, pending purchases, offers, multi-item. */
    public final boolean h = true, k = true, l = true, q = true, n = true, o = true, p_2 = true;
    private final g updates;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private boolean ready;

    public b_2(Context context, g purchasesUpdatedListener) {
        e = context;
        updates = purchasesUpdatedListener;
    }

    public void startConnection(c_2 listener) {
        c_4.post(() -> {
            ready = true;
            listener.a(p.OK);
        });
    }

    public boolean a() {
        return ready;
    }

    public Handler b() {
        return c_4;
    }

    public void c(e result) {
        updates.a(result, null);
    }

    public e d() {
        return p.j;
    }

    /**
     * Runs callable off the main thread; onTimeout runs on handler when it has not finished in
     * time. Null when it could not be started.
     */
    public Future e(Callable callable, long timeout, Runnable onTimeout, Handler handler) {
        Future future;
        try {
            future = executor.submit(callable);
        } catch (RuntimeException ex) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && future.cancel(true) && onTimeout != null) {
                onTimeout.run();
            }
        }, timeout);
        return future;
    }

    /**
     * The store's answer to a buy intent: code 7 when the item is owned already.
     */
    Bundle buyIntent(i sku) {
        Bundle bundle = new Bundle();
        for (f purchase : owned) {
            if (purchase.a().contains(sku.a())) {
                bundle.putInt("RESPONSE_CODE", 7);
                return bundle;
            }
        }
        buyer = this;
        buying = sku;
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(e, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    /**
     * The purchase screen's answer to the purchase-update listener: cancelled unless payNext.
     */
    public static void answerPurchase() {
        if (!payNext) {
            buyer.c(p.of(1));
            return;
        }
        payNext = false;
        f purchase = new f(new JSONObject(Map.of("productId", buying.a(), "type", buying.b(), "purchaseState", 0)));
        owned.add(purchase);
        buyer.updates.a(p.OK, new ArrayList<>(Collections.singletonList(purchase)));
    }
}
