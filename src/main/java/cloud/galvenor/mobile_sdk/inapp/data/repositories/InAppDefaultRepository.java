package cloud.galvenor.mobile_sdk.inapp.data.repositories;

public final class InAppDefaultRepository extends android.support.v4.media.session.b {
    /**
     * Shared instance created when the class initializes.
     */
    public static final InAppDefaultRepository instance = new InAppDefaultRepository();
}
