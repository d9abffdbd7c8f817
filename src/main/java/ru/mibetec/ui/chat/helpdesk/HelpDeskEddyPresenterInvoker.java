/*
 * Wraps one of two static HelpDeskEddyPresenter functions as a no-argument Kotlin function bound
 * to the given PresenterDependencies, so callers can hold the call and run it later through
 * invoke().
 */
package ru.mibetec.ui.chat.helpdesk;

import kotlin.jvm.functions.Function0;
import app.permissions.PresenterDependencies;

public final class HelpDeskEddyPresenterInvoker implements Function0 {

    // Selects which presenter function invoke() calls.
    public final int variant;
    public final PresenterDependencies presenterDependencies;

    public HelpDeskEddyPresenterInvoker(final PresenterDependencies presenterDependencies, final int variant) {
        this.variant = variant;
        this.presenterDependencies = presenterDependencies;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            // Variant 0 clears the permission token; every other value, such as 1, resolves it
            // instead.
            case 0:
                return HelpDeskEddyPresenter.clearPermissionToken(presenterDependencies);
            default:
                return HelpDeskEddyPresenter.resolvePermissionToken(presenterDependencies);
        }
    }

}
