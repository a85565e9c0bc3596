package c.a.a.a;

/**
 * Stand-in for the billing library's purchases-query time-out: answers p.k.
 */
public final class w implements Runnable {
    private final g listener;

    public w(g listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(p.k, c.d.b.a.e.e.k.k());
    }
}
