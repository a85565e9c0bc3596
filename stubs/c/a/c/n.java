package c.a.c;

import android.os.Handler;
import android.os.Looper;

import c.a.c.u.b_2;
import c.a.c.u.d;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the HTTP library's request queue: a the sequence numbers, b the current requests,
 * c and d the cache and network queues, e the cache, f the network, g the delivery to the main
 * thread, h the network dispatchers and i the cache dispatcher; the caller starts the threads.
 */
public class n {
    public final AtomicInteger a = new AtomicInteger();
    public final Set<m> b = new HashSet<>();
    public final LinkedBlockingQueue<m> c = new LinkedBlockingQueue<>();
    public final LinkedBlockingQueue<m> d = new LinkedBlockingQueue<>();
    public final d e;
    public final b_2 f;
    public final Handler g = new Handler(Looper.getMainLooper());
    public final i[] h = new i[4];
    public c_2 i;

    public n(d cache, b_2 network) {
        e = cache;
        f = network;
    }
}
