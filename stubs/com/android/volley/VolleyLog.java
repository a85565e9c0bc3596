package com.android.volley;

import android.util.Log;

/**
 * Stand-in for the HTTP library's log.
 */
public final class VolleyLog {
    public static void d(String message) {
        // Volley logs this only when verbose logging is on; this stub always logs.
        Log.d("Volley", message);
    }
}
