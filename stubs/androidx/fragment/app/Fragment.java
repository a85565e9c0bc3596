package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment: t is its host while added, l marks it added, E
 * that a lifecycle call reached the base. v is onCreate, w onCreateView, z onViewCreated, y
 * onResume and I setArguments.
 */
public class Fragment {
    public b.j.a.h t;
    public boolean l;
    public boolean E;
    public View view;
    public Bundle arguments;

    public void I(Bundle args) {
        arguments = args;
    }

    public void v(Bundle savedInstanceState) {
        E = true;
    }

    public View w(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void z(View view, Bundle savedInstanceState) {
    }

    public void y() {
        E = true;
    }
}
