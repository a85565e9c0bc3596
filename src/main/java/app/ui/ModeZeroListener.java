/*
 * Selects mode 0 in MainActivity.conversionState and refreshes the result via updateResult
 * whenever its button is checked; siblings set 1, 2 and 3 the same way.
 */
package app.ui;

import android.widget.CompoundButton;

import com.prividex.reverse.upsidedown.text.activities.MainActivity;

public class ModeZeroListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public ModeZeroListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            activity.conversionState.mode = 0;
            MainActivity.updateResult(activity);
        }
    }
}
