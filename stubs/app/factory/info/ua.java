package app.factory.info;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.d.b.a.a.x.a_2;

/**
 * Stand-in for the ad service's interstitial: a plain full-screen dialog with a Close button;
 * closing it answers the content callback's a().
 */
public final class ua extends a_2 {
    public final u c_4 = new u();

    @Override
    public void b(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText("Ad");
        layout.addView(text);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(view -> {
            dialog.dismiss();
            if (c_4.callback != null) {
                c_4.callback.callback.a();
            }
        });
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.show();
    }
}
