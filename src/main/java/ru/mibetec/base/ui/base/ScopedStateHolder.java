package ru.mibetec.base.ui.base;

// State is stored per implementing class, keyed by its simple name.
public interface ScopedStateHolder<T> {
    /**
     * Returns null when nothing is stored for this class.
     */
    @SuppressWarnings("unchecked")
    default T getState() {
        // Classes with the same simple name in different packages share one entry.
        return (T) ScopeStorage.entries.get(getClass().getSimpleName());
    }

    default void putState(final T state) {
        ScopeStorage.entries.put(getClass().getSimpleName(), state);
    }

    default void clearState() {
        ScopeStorage.entries.remove(getClass().getSimpleName());
    }

    ScopeStorage storage = ScopeStorage.INSTANCE;
}
