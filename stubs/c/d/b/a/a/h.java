package c.d.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

/**
 * Stand-in for the ad service's banner: a plain grey placeholder that says "Ad".
 */
public final class h extends j {
    public h(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }
}
