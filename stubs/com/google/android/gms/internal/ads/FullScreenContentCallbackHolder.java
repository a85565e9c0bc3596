package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for the ad service's holder of an interstitial's content callback.
 */
public final class FullScreenContentCallbackHolder {
    public FullScreenContentCallbackWrapper callback;

    public void setFullScreenContentCallback(FullScreenContentCallbackWrapper contentCallback) throws RemoteException {
        callback = contentCallback;
    }
}
