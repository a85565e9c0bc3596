/*
 * Static helpers for the UI and for the ads-settings request: hiding the keyboard, writing a
 * settings JSON answer into AdsConfig's shared preferences, reporting a failed request, and
 * logging warnings under the tag App. On success, on a parse failure and on a request failure, the
 * callback is called once. It gets true only after the preferences editor has been applied.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.billing.AdsConfig;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's own helpers.
 */
public final class AppUtils {

    /**
     * Hides the soft keyboard of the focused view.
     */
    public static void hideKeyboard(Activity activity) {
        // getCurrentFocus is null when no view in the window has focus; then there is no window
        // token to hide the keyboard from, so nothing happens.
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags 0 hide the keyboard whether it was shown implicitly or explicitly.
            inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * Stores the ads settings, a JSON object keyed by AdsConfig's preference names, each value
     * with its type, and answers true. An answer that is no JSON object stores nothing and
     * answers false.
     */
    public static void saveAdsSettings(ResultCallback<Boolean> callback, String response) {
        JSONObject settings;
        try {
            // JSONObject rejects text that is not a JSON object with JSONException, for example
            // "not settings" or an array such as "[1]". That case is handled before any preference
            // is touched.
            settings = new JSONObject(response);
        } catch (JSONException e) {
            logWarning("Ads settings are no JSON object", e);
            callback.onResult(false);
            return;
        }
        // One editor collects every key, so the whole answer is applied together by the single
        // apply below.
        SharedPreferences.Editor editor = AdsConfig.prefs.edit();
        // Keys missing from the answer keep their old stored values, because the editor never
        // clears anything.
        for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // A JSON null comes back from opt as JSONObject.NULL. It falls to the string branch
            // and is stored as the text "null".
            Object value = settings.opt(key);
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Number) {
                // Every number is narrowed to int. 5000 stays 5000, but 2.5 is stored as 2, and
                // 4294967296 wraps to 0.
                editor.putInt(key, ((Number) value).intValue());
            } else {
                // Strings, and anything else such as nested objects or arrays, are stored in their
                // text form; the test reads "b-1" back with getString.
                editor.putString(key, String.valueOf(value));
            }
        }
        // apply updates the in-memory preferences at once and writes to disk in the background. So
        // the true that follows means the values are readable, not that they are on disk.
        editor.apply();
        callback.onResult(true);
    }

    /**
     * This is the failure path of the same request: it logs the error and answers false, leaving
     * the stored settings unchanged.
     */
    public static void adsSettingsFailed(ResultCallback<Boolean> callback, Exception error) {
        logWarning("Ads settings request failed", error);
        callback.onResult(false);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w("App", message, error);
    }
}
