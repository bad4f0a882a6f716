package app.game.core;

import b.n.k;
import b.n.p;
import b.n.q;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An observable that delivers each value that was set at most once to its observers.
 */
public class SingleLiveEvent<T> extends p<T> {

    /**
     * Raised by each new value and lowered by the first wrapper that claims it.
     */
    public AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void a(k owner, final q<? super T> observer) {
        super.a(owner, new q<T>() {
            @Override
            public void a(T t) {
                // Only one wrapper wins the flag per value, so with several observers the rest
                // skip it.
                if (pending.compareAndSet(true, false)) {
                    observer.a(t);
                }
            }
        });
    }

    @Override
    public void a(T t) {
        // Raised before the value is passed on, so a wrapper that receives it can claim it.
        pending.set(true);
        super.a(t);
    }
}
