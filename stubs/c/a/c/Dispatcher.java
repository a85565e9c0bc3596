package c.a.c;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for the HTTP library's dispatcher threads: each takes requests off its queue until
 * f asks it to quit.
 */
public abstract class Dispatcher extends Thread {
    public volatile boolean f;
    private final BlockingQueue<m> queue;

    Dispatcher(BlockingQueue<m> queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        while (true) {
            try {
                handle(queue.take());
            } catch (InterruptedException e) {
                if (f) {
                    return;
                }
            }
        }
    }

    abstract void handle(m request);
}
