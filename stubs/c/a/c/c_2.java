package c.a.c;

import android.os.Handler;

import c.a.c.u.d;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for the HTTP library's cache dispatcher: answers a request from the cache when it
 * holds it, else hands it to the network queue.
 */
public class c_2 extends Dispatcher {
    private final BlockingQueue<m> networkQueue;
    private final d cache;
    private final Handler delivery;

    public c_2(BlockingQueue<m> cacheQueue, BlockingQueue<m> networkQueue, d cache, Handler delivery) {
        super(cacheQueue);
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    void handle(m request) {
        byte[] cached = cache.get(request.url);
        if (cached == null) {
            request.b("cache-miss");
            networkQueue.add(request);
        } else {
            request.b("cache-hit");
            delivery.post(() -> request.finish(cached, null));
        }
    }
}
