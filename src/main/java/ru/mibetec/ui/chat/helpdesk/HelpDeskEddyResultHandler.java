/*
 * Adapts one presenter to a one-argument Kotlin callback for a session request: variant 0 treats
 * the argument as a HelpDeskEddySession, and any other variant treats it as a Throwable.
 */
package ru.mibetec.ui.chat.helpdesk;

import app.helpdesk.HelpDeskEddySession;
import kotlin.jvm.functions.Function1;

public final class HelpDeskEddyResultHandler implements Function1 {

    // 0 handles a session, any other value handles an error.
    public final int variant;
    public final HelpDeskEddyPresenter presenter;

    public HelpDeskEddyResultHandler(final HelpDeskEddyPresenter presenter, final int variant) {
        this.variant = variant;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(final Object value) {
        switch (variant) {
            case 0:
                // The cast throws ClassCastException if the value is not the type the variant
                // expects, so each instance must be wired to the matching success or error path.
                return HelpDeskEddyPresenter.invalidateWithSession(presenter, (HelpDeskEddySession) value);
            default:
                return HelpDeskEddyPresenter.handleSessionError(presenter, (Throwable) value);
        }
    }

}
