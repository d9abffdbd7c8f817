/*
 * Stored view command that disables the phone prompt's submit button when applied.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class PhonePromptView$$State$SetSubmitInactiveCommand extends ViewCommand<PhonePromptMvpView> {
    final PhonePromptViewState viewState;
    public PhonePromptView$$State$SetSubmitInactiveCommand(PhonePromptViewState viewState) {
        // Also tagged "submitActive", so queuing it removes any pending enable command, and an
        // enable later removes this one.
        super("submitActive", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }
    @Override
    public void apply(PhonePromptMvpView instance) {
        instance.setSubmitInactive();
    }
}
