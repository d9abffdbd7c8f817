/*
 * Holds a message and the confirm and cancel button texts passed to the phone view's
 * showPdfViewers.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ShowPdfViewersCommand extends ViewCommand<PhoneView> {
    final PhoneViewState viewState;
    public final String message;
    public final String okButtonText;
    public final String cancelButtonText;
    public ShowPdfViewersCommand(PhoneViewState viewState, String message, String okButtonText, String cancelButtonText) {
        // This runs once: it stays queued until a view applies it and is then removed, so the
        // prompt does not reappear when a view reattaches.
        super("showPdfViewers", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.message = message;
        this.okButtonText = okButtonText;
        this.cancelButtonText = cancelButtonText;
    }

    @Override
    public void apply(PhoneView mvpView) {
        mvpView.showPdfViewers(message, okButtonText, cancelButtonText);
    }
}
