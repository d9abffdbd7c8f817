package app.scope;

/**
 * Two separately constructed SdkState instances of this class, exposed under distinct names.
 */
public final class PrimarySingleton extends SdkState {
    public static final PrimarySingleton INSTANCE = new PrimarySingleton();
    public static final PrimarySingleton SECONDARY_INSTANCE = new PrimarySingleton();
}
