/*
 * Base fragment that takes its hosting MainActivity in onCreate and inflates the shared
 * flip-preview layout, wiring an optional back button to pop the back stack immediately.
 * Subclasses such as ResultFragment rely on activity and rootView being set by these two
 * callbacks.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;

import com.prividex.reverse.upsidedown.text.R;
import com.prividex.reverse.upsidedown.text.activities.MainActivity;

public abstract class FlipPreviewFragment extends Fragment {

    public MainActivity activity;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentHostCallback host = mHost;
        // activity stays null when there is no host; each later use of activity assumes onCreate
        // ran with a MainActivity host.
        activity = (MainActivity) (host == null ? null : host.mActivity);
    }

    public View rootView;
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_flip_preview, container,
                false);

        View btBack = rootView.findViewById(R.id.bt_back);
        if (btBack!=null){
            btBack.setOnClickListener(v -> activity.getSupportFragmentManager().popBackStackImmediate());
        }

        return rootView;
    }
}
