/*
 * Holds the private "AdsConfig" preferences, opened when the class loads, and returns key "inter"
 * or an empty string.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.prividex.reverse.upsidedown.text.App;

public class AdsConfig {

    public static final SharedPreferences prefs = App.instance.getSharedPreferences("AdsConfig", Context.MODE_PRIVATE);

    public static String getInterstitialId(){
        return prefs.getString("inter", "");
    }
}
