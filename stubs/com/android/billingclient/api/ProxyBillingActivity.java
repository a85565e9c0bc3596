package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

import c.a.a.a.b_2;

/**
 * Stand-in for the billing library's purchase screen: it takes BUY_INTENT and answers the
 * stand-in store's purchase to the purchase-update listener.
 */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the library's screen, this starts no buy intent; it answers at once and finishes.
        if (getIntent().getParcelableExtra("BUY_INTENT") != null) {
            b_2.answerPurchase();
        }
        finish();
    }
}
