package b.n;

/**
 * Replacement for the lifecycle library's lifecycle owner (shrunk name).
 */
public interface k {
}
