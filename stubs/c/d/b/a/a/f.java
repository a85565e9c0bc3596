package c.d.b.a.a;

import android.content.Context;

/**
 * Stand-in for the ad service's banner size for a width in dp: 50 dp high, or 90 dp from 728 dp
 * wide.
 */
public final class f {
    public final int height;

    private f(int height) {
        this.height = height;
    }

    public static f a(Context context, int widthDp) {
        return new f(widthDp >= 728 ? 90 : 50);
    }

    /**
     * The height in pixels.
     */
    public int b(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
