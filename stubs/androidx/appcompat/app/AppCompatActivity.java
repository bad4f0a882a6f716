package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Replacement for the support library's compat activity; adds nothing to FragmentActivity.
 */
public class AppCompatActivity extends FragmentActivity {
}
