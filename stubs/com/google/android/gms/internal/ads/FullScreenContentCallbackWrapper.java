package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the ad service's wrapper of a full-screen content callback.
 */
public final class FullScreenContentCallbackWrapper {
    public final FullScreenContentCallback callback;

    public FullScreenContentCallbackWrapper(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
