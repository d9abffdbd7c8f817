package ru.mibetec.base.ui.base;

// State is stored per implementing class, keyed by its simple name.
public interface ScopedStateHolder {
    /**
     * Returns null when nothing is stored for this class.
     */
    default Object getState() {
        // Classes with the same simple name in different packages share one entry.
        return ScopeStorage.entries.get(getClass().getSimpleName());
    }

    default void putState(final Object state) {
        ScopeStorage.entries.put(getClass().getSimpleName(), state);
    }

    default void clearState() {
        ScopeStorage.entries.remove(getClass().getSimpleName());
    }

    ScopeStorage storage = ScopeStorage.INSTANCE;
}
