package b.n;

/**
 * Replacement for the lifecycle library's view model base (shrunk name).
 */
public class u {

    /**
     * Called when the store replaces this model.
     */
    public void b() {
    }
}
