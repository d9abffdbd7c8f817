package ru.mibetec.base.ui.base;

// State is stored per implementing class, keyed by its binary name.
public interface ScopedStateHolder<T> {
    /**
     * Returns null when nothing is stored for this class.
     */
    @SuppressWarnings("unchecked")
    default T getState() {
        // Each class, including anonymous ones, has its own entry.
        return (T) ScopeStorage.entries.get(getClass().getName());
    }

    default void putState(final T state) {
        ScopeStorage.entries.put(getClass().getName(), state);
    }

    default void clearState() {
        ScopeStorage.entries.remove(getClass().getName());
    }

    ScopeStorage storage = ScopeStorage.INSTANCE;
}
