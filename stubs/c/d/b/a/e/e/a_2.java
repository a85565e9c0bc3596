package c.d.b.a.e.e;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the billing library's bundle reader and logger.
 */
public final class a_2 {
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            f(tag, "Unexpected null bundle received!");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE");
    }

    public static String d(Bundle bundle, String tag) {
        String message = bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
        e(tag, "Debug message: " + message);
        return message;
    }

    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
