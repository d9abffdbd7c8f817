/*
 * Stored view command that disables the submit button on an SMS code prompt view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class SmsCodePromptView$$State$SetSubmitInactiveCommand extends ViewCommand<SmsCodePromptView> {
    final SmsCodePromptViewState viewState;
    public SmsCodePromptView$$State$SetSubmitInactiveCommand(SmsCodePromptViewState viewState) {
        // Also tagged "submitActive", so queuing it removes any pending enable command, and an
        // enable later removes this one.
        super("submitActive", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }
    @Override
    public void apply(SmsCodePromptView instance) {
        instance.setSubmitInactive();
    }
}
