package b.k.a;

import android.app.Activity;

import b.n.k;
import b.n.w;

/**
 * Replacement for the support library's fragment activity (shrunk name): an activity that owns
 * observers and keeps a view model store.
 */
public class e_2 extends Activity implements k {

    public final w viewModelStore = new w();

    public w j() {
        return viewModelStore;
    }
}
