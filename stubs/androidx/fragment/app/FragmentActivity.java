package androidx.fragment.app;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

/**
 * Replacement for the support library's fragment activity: an activity that owns observers and
 * keeps a view model store.
 */
public class FragmentActivity extends Activity implements LifecycleOwner {

    /**
     * A new store per instance; androidx keeps it across configuration-change recreation.
     */
    public final ViewModelStore viewModelStore = new ViewModelStore();

    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
