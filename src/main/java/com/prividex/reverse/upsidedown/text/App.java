/*
 * Sets up process-wide state when the application starts: static references to itself, and a
 * BillingManager whose client is created and connected here. Application.onCreate runs before any
 * activity, so activities and tests can rely on App.context and App.billingManager already being
 * set.
 */
package com.prividex.reverse.upsidedown.text;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import app.billing.BillingManager;
import app.billing.BillingSetupListener;

public class App extends Application {
    public static App instance;
    public static Context context;
    public static BillingManager billingManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        billingManager = new BillingManager();
        // Purchase updates go to handlePurchaseResult; the connection's answer to
        // BillingSetupListener.
        c.a.a.a.b_2 client = new c.a.a.a.b_2(this,
                (result, purchases) -> billingManager.handlePurchaseResult(this, result, purchases));
        billingManager.billingClient = client;
        // Connecting starts at app launch. BillingTest shows that a purchase tried before the
        // connection has answered ends in a failed-to-connect toast.
        client.startConnection(new BillingSetupListener(billingManager));
    }

    /**
     * Only writes the screen name to the log at info level under the tag App.
     */
    public void logScreen(String screenName) {
        Log.i("App", "Screen: " + screenName);
    }
}
