/*
 * Carries a PDF address to the phone view's openPdf.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OpenPdfCommand extends ViewCommand<PhoneView> {
    final PhoneViewState viewState;
    public final String url;
    public OpenPdfCommand(PhoneViewState viewState, String url) {
        // This runs once. With no view attached it waits in the queue, and it is dropped after the
        // first view applies it.
        super("openPdf", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.url = url;
    }

    @Override
    public void apply(PhoneView mvpView) {
        mvpView.openPdf(url);
    }
}
