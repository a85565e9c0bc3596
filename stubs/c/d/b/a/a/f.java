package c.d.b.a.a;

import android.content.Context;

/**
 * Stand-in for the ad service's banner size: the width in dp, with a height of 50 dp, or 90 dp
 * from 728 dp wide.
 */
public final class f {
    public final int width;
    public final int height;

    private f(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static f a(Context context, int widthDp) {
        return new f(widthDp, widthDp >= 728 ? 90 : 50);
    }

    /**
     * The height in pixels.
     */
    public int b(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
