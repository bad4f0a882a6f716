package androidx.lifecycle;

/**
 * Replacement for the lifecycle library's view model base.
 */
public class ViewModel {

    /**
     * Called when the store replaces this model.
     */
    public void onCleared() {
    }
}
