package c.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Stand-in for the ad service's banner view: no ad network; a(request) answers the listener's
 * f() on the main thread.
 */
public abstract class j extends TextView {
    public String adUnitId;
    private c_2 listener;

    public j(Context context) {
        super(context);
    }

    public void setAdSize(f size) {
        setMinHeight(size.b(getContext()));
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(c_2 adListener) {
        listener = adListener;
    }

    public void a(e request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.f();
            }
        });
    }
}
