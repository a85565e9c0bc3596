package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment: mHost is its host while added, mCalled marks that
 * a lifecycle call reached the base.
 */
public class Fragment {
    public FragmentHostCallback mHost;
    public boolean mAdded;
    public boolean mCalled;
    public View view;
    public Bundle arguments;

    public void setArguments(Bundle args) {
        // There is no check here; the support library throws once the fragment is added and its
        // state is saved.
        arguments = args;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
        mCalled = true;
    }
}
