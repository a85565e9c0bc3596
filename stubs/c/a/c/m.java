package c.a.c;

/**
 * Stand-in for the HTTP library's request: i_2 its queue, h its sequence number, j whether its
 * answer is cached, b(marker) logs a step.
 */
public abstract class m {
    public final String url;
    public n i_2;
    public int h;
    public boolean j = true;

    public m(String url) {
        this.url = url;
    }

    public void b(String marker) {
        t.b(marker + " " + url);
    }

    /**
     * Ends the request on the main thread with its answer, or with the error when there is one.
     */
    public void finish(byte[] body, Exception error) {
        synchronized (i_2.b) {
            i_2.b.remove(this);
        }
        if (error == null) {
            b("done");
            deliver(body);
        } else {
            b("error");
            deliverError(error);
        }
    }

    protected abstract void deliver(byte[] body);

    protected abstract void deliverError(Exception error);
}
