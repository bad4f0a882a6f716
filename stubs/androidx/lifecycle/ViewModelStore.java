package androidx.lifecycle;

import java.util.HashMap;

/**
 * Replacement for the lifecycle library's view model store.
 */
public class ViewModelStore {
    /**
     * Lacks androidx's clear(), which calls onCleared.
     */
    public final HashMap<String, ViewModel> map = new HashMap<>();
}
