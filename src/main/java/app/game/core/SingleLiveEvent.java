/*
 * LiveData variant in which each value set is delivered to at most one observer callback, gated by
 * a shared pending flag.
 */
package app.game.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An observable that delivers each value that was set at most once to its observers.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    public AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // The first wrapper to see a pending value clears the flag, so any other observer,
                // and any later redelivery of the same value, is skipped.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }
}
