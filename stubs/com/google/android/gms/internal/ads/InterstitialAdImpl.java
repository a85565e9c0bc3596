package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Stand-in for the ad service's interstitial: a plain full-screen dialog with a Close button;
 * closing it answers the content callback's onAdDismissedFullScreenContent().
 */
public final class InterstitialAdImpl extends InterstitialAd {
    public final FullScreenContentCallbackHolder contentCallbackHolder = new FullScreenContentCallbackHolder();

    @Override
    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText("Ad");
        layout.addView(text);
        Button close = new Button(activity);
        close.setText("Close");
        // Only this button reports dismissal. The SDK also reports the ad as shown, and here a
        // back press closes the dialog without any callback.
        close.setOnClickListener(view -> {
            dialog.dismiss();
            if (contentCallbackHolder.callback != null) {
                contentCallbackHolder.callback.callback.onAdDismissedFullScreenContent();
            }
        });
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.show();
    }
}
