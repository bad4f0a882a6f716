package androidx.fragment.app;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

/**
 * Replacement for the support library's fragment: a framework fragment that owns observers and
 * keeps a view model store.
 */
public class Fragment extends android.app.Fragment implements LifecycleOwner {

    public final ViewModelStore viewModelStore = new ViewModelStore();

    /**
     * Never throws here; androidx throws for a detached fragment.
     */
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
