package b.n;

import android.app.Application;

/**
 * Replacement for the lifecycle library's view model provider (shrunk name): keeps one model a key
 * in its store and creates one with its factory only when none is stored.
 */
public class v {

    public final w store;
    public final b_2 factory;

    public v(w store, b_2 factory) {
        this.store = store;
        this.factory = factory;
    }

    public <T extends u> T a(Class<T> modelClass) {
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        u model = store.a.get(key);
        if (!modelClass.isInstance(model)) {
            model = factory instanceof c_2 ? ((c_2) factory).a(key, modelClass) : factory.a(modelClass);
            u previous = store.a.put(key, model);
            if (previous != null) {
                previous.b();
            }
        }
        return modelClass.cast(model);
    }

    public interface b_2 {
        <T extends u> T a(Class<T> modelClass);
    }

    public abstract static class c_2 implements b_2 {
        public abstract <T extends u> T a(String key, Class<T> modelClass);
    }

    /**
     * Creates models by their no-argument constructor.
     */
    public static class a_2 implements b_2 {

        public static a_2 a(Application application) {
            return new a_2();
        }

        @Override
        public <T extends u> T a(Class<T> modelClass) {
            try {
                return modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
