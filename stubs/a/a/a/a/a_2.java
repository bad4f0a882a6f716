package a.a.a.a;

import android.app.Activity;
import android.app.Application;

import b.k.a.e_2;
import b.n.v;

/**
 * Replacement for the lifecycle library's view model helpers (shrunk name): a provider over an
 * activity's store, and the activity's application.
 */
public class a_2 {

    public static v a(e_2 activity, v.b_2 factory) {
        return new v(activity.j(), factory);
    }

    public static Application a(Activity activity) {
        return activity.getApplication();
    }
}
