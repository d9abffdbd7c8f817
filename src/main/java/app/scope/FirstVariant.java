package app.scope;

/**
 * One shared SdkStateVariant instance with no state of its own.
 */
public final class FirstVariant extends SdkStateVariant {
    public static final FirstVariant INSTANCE = new FirstVariant();
}
