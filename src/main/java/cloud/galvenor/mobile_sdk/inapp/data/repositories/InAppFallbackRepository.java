package cloud.galvenor.mobile_sdk.inapp.data.repositories;

public final class InAppFallbackRepository extends android.support.v4.media.session.b {
    /**
     * Shared instance created when the class initializes.
     */
    public static final InAppFallbackRepository instance = new InAppFallbackRepository();
}
