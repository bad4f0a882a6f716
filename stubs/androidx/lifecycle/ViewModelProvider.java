package androidx.lifecycle;

import android.app.Application;

/**
 * Replacement for the lifecycle library's view model provider: keeps one model a key in its store
 * and creates one with its factory only when none is stored.
 */
public class ViewModelProvider {

    public final ViewModelStore store;
    public final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        // A local or anonymous class gives a null name here; androidx throws instead.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        ViewModel model = store.map.get(key);
        if (!modelClass.isInstance(model)) {
            model = factory.create(modelClass);
            store.map.put(key, model);
        }
        return modelClass.cast(model);
    }

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    public abstract static class KeyedFactory implements Factory {
        public abstract <T extends ViewModel> T create(String key, Class<T> modelClass);
    }

    /**
     * Creates models by their no-argument constructor.
     */
    public static class AndroidViewModelFactory implements Factory {

        /**
         * Ignores the application and builds a new factory each call; androidx returns one shared
         * instance.
         */
        public static AndroidViewModelFactory getInstance(Application application) {
            return new AndroidViewModelFactory();
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                return modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
