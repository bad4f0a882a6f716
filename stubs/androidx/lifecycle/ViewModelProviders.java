package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.FragmentActivity;

/**
 * Replacement for the lifecycle library's view model helpers: a provider over an activity's store,
 * and the activity's application.
 */
public class ViewModelProviders {

    /**
     * A null factory stays null here; androidx substitutes the default factory.
     */
    public static ViewModelProvider of(FragmentActivity activity, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(activity.getViewModelStore(), factory);
    }

    public static Application checkApplication(Activity activity) {
        return activity.getApplication();
    }
}
