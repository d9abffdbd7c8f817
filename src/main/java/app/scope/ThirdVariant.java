package app.scope;

/**
 * One shared SdkStateVariant instance with no state of its own.
 */
public final class ThirdVariant extends SdkStateVariant {
    public static final ThirdVariant INSTANCE = new ThirdVariant();
}
