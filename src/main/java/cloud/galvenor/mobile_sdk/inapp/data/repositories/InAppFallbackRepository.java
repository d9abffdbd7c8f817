/*
 * Exposes one shared InAppFallbackRepository instance, a ScreenModule subclass that adds no
 * members.
 */
package cloud.galvenor.mobile_sdk.inapp.data.repositories;

public final class InAppFallbackRepository extends app.ui.dispatch.ScreenModule {
    public static final InAppFallbackRepository instance = new InAppFallbackRepository();
}
