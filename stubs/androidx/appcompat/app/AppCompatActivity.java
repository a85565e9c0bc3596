package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the support library's AppCompatActivity: the fragment activity as it is.
 */
public class AppCompatActivity extends FragmentActivity {
}
