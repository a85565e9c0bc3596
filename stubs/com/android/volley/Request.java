package com.android.volley;

/**
 * Stand-in for the HTTP library's request: mRequestQueue its queue, mSequence its sequence
 * number, mShouldCache whether its answer is cached, addMarker(marker) logs a step.
 */
public abstract class Request {
    public final String url;
    public RequestQueue mRequestQueue;
    public int mSequence;
    public boolean mShouldCache = true;

    public Request(String url) {
        this.url = url;
    }

    public void addMarker(String marker) {
        VolleyLog.d(marker + " " + url);
    }

    /**
     * Ends the request on the main thread with its answer, or with the error when there is one.
     */
    public void finish(byte[] body, Exception error) {
        // Volley skips delivery of a cancelled request; this stub has no cancel, so every request
        // is delivered.
        synchronized (mRequestQueue.mCurrentRequests) {
            mRequestQueue.mCurrentRequests.remove(this);
        }
        if (error == null) {
            addMarker("done");
            deliver(body);
        } else {
            addMarker("error");
            deliverError(error);
        }
    }

    protected abstract void deliver(byte[] body);

    protected abstract void deliverError(Exception error);
}
