package b.n;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the lifecycle library's observable value (shrunk name): an observer gets the
 * value set before it registered, then every later one.
 */
public class p<T> {

    public final List<q<? super T>> observers = new ArrayList<>();
    public T value;

    public void a(k owner, q<? super T> observer) {
        observers.add(observer);
        if (value != null) {
            observer.a(value);
        }
    }

    public void a(T value) {
        this.value = value;
        for (q<? super T> observer : observers) {
            observer.a(value);
        }
    }
}
