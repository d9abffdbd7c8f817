package app.scope;

/**
 * One shared SdkStateVariant instance with no state of its own.
 */
public final class SecondVariant extends SdkStateVariant {
    public static final SecondVariant INSTANCE = new SecondVariant();
}
