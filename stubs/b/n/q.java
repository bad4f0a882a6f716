package b.n;

/**
 * Replacement for the lifecycle library's observer (shrunk name).
 */
public interface q<T> {
    void a(T value);
}
