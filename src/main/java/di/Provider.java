package di;

/**
 * Provider type shared with the presenter injection code.
 */
public interface Provider extends javax.inject.Provider {
}
