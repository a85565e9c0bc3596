package c.a.c;

import android.os.Handler;

import c.a.c.u.b_2;
import c.a.c.u.d;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for the HTTP library's network dispatcher: performs each request over the network,
 * keeps a cacheable answer in the cache and delivers the answer, or the error, on the main
 * thread.
 */
public class i extends Dispatcher {
    private final b_2 network;
    private final d cache;
    private final Handler delivery;

    public i(BlockingQueue<m> queue, b_2 network, d cache, Handler delivery) {
        super(queue);
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    void handle(m request) {
        try {
            byte[] body = network.a(request);
            if (request.j) {
                cache.put(request.url, body);
            }
            delivery.post(() -> request.finish(body, null));
        } catch (IOException e) {
            delivery.post(() -> request.finish(null, e));
        }
    }
}
