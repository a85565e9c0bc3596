package c.a.a.a;

/**
 * Stand-in for the billing library's item-details time-out: answers p.k.
 */
public final class x implements Runnable {
    private final j listener;

    public x(j listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(p.k, null);
    }
}
