package com.android.volley;

import android.os.Handler;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for the HTTP library's network dispatcher: performs each request over the network,
 * keeps a cacheable answer in the cache and delivers the answer, or the error, on the main
 * thread.
 */
public class NetworkDispatcher extends Dispatcher {
    private final BasicNetwork network;
    private final DiskBasedCache cache;
    private final Handler delivery;

    public NetworkDispatcher(BlockingQueue<Request> queue, BasicNetwork network, DiskBasedCache cache, Handler delivery) {
        super(queue);
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    void handle(Request request) {
        try {
            byte[] body = network.performRequest(request);
            // Volley caches only responses whose headers allow it, and retries failures; this stub
            // caches every body and never retries.
            if (request.mShouldCache) {
                cache.put(request.url, body);
            }
            delivery.post(() -> request.finish(body, null));
        } catch (IOException e) {
            delivery.post(() -> request.finish(null, e));
        }
    }
}
