package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's banner size for a width in dp: 50 dp high, or 90 dp from 728 dp
 * wide.
 */
public final class AdSize {
    public final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // The SDK scales the height with the width; this stub gives only 50 or 90.
        return new AdSize(widthDp >= 728 ? 90 : 50);
    }

    /**
     * The height in pixels.
     */
    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
