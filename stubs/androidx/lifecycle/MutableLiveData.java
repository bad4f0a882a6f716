package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the lifecycle library's observable value: an observer gets the value set before
 * it registered, then every later one.
 */
public class MutableLiveData<T> {

    public final List<Observer<? super T>> observers = new ArrayList<>();
    public T value;

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        observers.add(observer);
        // Delivers at once whatever the owner's state; LiveData waits until the owner is started.
        if (value != null) {
            observer.onChanged(value);
        }
    }

    public void setValue(T value) {
        this.value = value;
        for (Observer<? super T> observer : observers) {
            observer.onChanged(value);
        }
    }
}
