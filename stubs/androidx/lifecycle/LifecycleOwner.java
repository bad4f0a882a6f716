package androidx.lifecycle;

/**
 * Replacement for the lifecycle library's lifecycle owner.
 */
public interface LifecycleOwner {
}
