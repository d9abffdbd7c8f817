/*
 * Puts one of four static message functions of HelpDeskEddyPresenter behind a no-argument Kotlin
 * function bound to one presenter. The variant fixed at construction picks which one invoke()
 * calls, and its result is returned unchanged.
 */
package ru.mibetec.ui.chat.helpdesk;

import kotlin.jvm.functions.Function0;

public final class HelpDeskEddyPresenterSupplier implements Function0 {

    // Selects which presenter function invoke() calls.
    public final int variant;
    public final HelpDeskEddyPresenter presenter;

    public HelpDeskEddyPresenterSupplier(final HelpDeskEddyPresenter presenter, final int variant) {
        this.variant = variant;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return HelpDeskEddyPresenter.permissionDeniedMessage(presenter);
            case 1:
                return HelpDeskEddyPresenter.subscribedToSessionMessage(presenter);
            case 2:
                return HelpDeskEddyPresenter.unableToFetchSessionMessage(presenter);
            // Variants 0 to 2 each have their own case; 3 and every other value, including
            // negatives, fall through to the session reset message.
            default:
                return HelpDeskEddyPresenter.chatSessionResetMessage(presenter);
        }
    }

}
