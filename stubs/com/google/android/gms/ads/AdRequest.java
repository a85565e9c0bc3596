package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request and its builder.
 */
public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    /**
     * Unlike the SDK's, this Builder has no build().
     */
    public static final class Builder {
    }
}
