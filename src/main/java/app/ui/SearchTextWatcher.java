/*
 * Keeps MainActivity.conversionState.input in step with an edit field: on each change it shows the
 * clear button only when text is present, stores the text, warns with a toast at 10000 characters
 * or more, and after the edit calls MainActivity.updateResult.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.prividex.reverse.upsidedown.text.activities.MainActivity;

public class SearchTextWatcher implements TextWatcher {
    public final MainActivity activity;
    public final View clearButton;

    public SearchTextWatcher(MainActivity activity, View clearButton){
        this.activity = activity;
        this.clearButton = clearButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)){
            clearButton.setVisibility(View.GONE);
        }else{
            clearButton.setVisibility(View.VISIBLE);
        }
        activity.conversionState.input = s.toString();
        // The limit is only reported, not enforced: a 10000-character input shows the toast on
        // each change and is still stored and converted.
        if (activity.conversionState.input.length() >= 10000){
            Toast.makeText(activity,"Input max length : 10000 char",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        MainActivity.updateResult(activity);
    }
}
