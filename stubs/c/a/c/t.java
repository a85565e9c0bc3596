package c.a.c;

import android.util.Log;

/**
 * Stand-in for the HTTP library's log.
 */
public final class t {
    public static void b(String message) {
        Log.d("Volley", message);
    }
}
