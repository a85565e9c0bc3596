package com.android.volley;

import android.os.Handler;

import com.android.volley.toolbox.DiskBasedCache;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for the HTTP library's cache dispatcher: answers a request from the cache when it
 * holds it, else hands it to the network queue.
 */
public class CacheDispatcher extends Dispatcher {
    private final BlockingQueue<Request> networkQueue;
    private final DiskBasedCache cache;
    private final Handler delivery;

    public CacheDispatcher(BlockingQueue<Request> cacheQueue, BlockingQueue<Request> networkQueue, DiskBasedCache cache, Handler delivery) {
        super(cacheQueue);
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    void handle(Request request) {
        // Unlike Volley, which sends an expired entry to the network, this stub counts any held
        // entry as a hit, however old.
        byte[] cached = cache.get(request.url);
        if (cached == null) {
            request.addMarker("cache-miss");
            networkQueue.add(request);
        } else {
            request.addMarker("cache-hit");
            delivery.post(() -> request.finish(cached, null));
        }
    }
}
