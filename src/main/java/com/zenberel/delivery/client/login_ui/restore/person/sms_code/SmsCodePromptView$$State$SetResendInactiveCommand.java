/*
 * Stored view command that disables the resend control on an SMS code prompt view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class SmsCodePromptView$$State$SetResendInactiveCommand extends ViewCommand<SmsCodePromptView> {
    final SmsCodePromptViewState viewState;
    public SmsCodePromptView$$State$SetResendInactiveCommand(SmsCodePromptViewState viewState) {
        // Also tagged "resendActive", so queuing it removes any pending enable command, and an
        // enable later removes this one.
        super("resendActive", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }
    @Override
    public void apply(SmsCodePromptView instance) {
        instance.setResendInactive();
    }
}
