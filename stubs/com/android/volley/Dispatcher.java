package com.android.volley;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for the HTTP library's dispatcher threads: each takes requests off its queue until
 * mQuit asks it to quit.
 */
public abstract class Dispatcher extends Thread {
    public volatile boolean mQuit;
    private final BlockingQueue<Request> queue;

    Dispatcher(BlockingQueue<Request> queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        while (true) {
            try {
                handle(queue.take());
            } catch (InterruptedException e) {
                // Volley's quit() sets mQuit and interrupts the thread; this stub has no quit(),
                // so the caller does both.
                if (mQuit) {
                    return;
                }
            }
        }
    }

    abstract void handle(Request request);
}
