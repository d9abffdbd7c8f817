/*
 * Stored view command that enables the resend control on an SMS code prompt view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class SmsCodePromptView$$State$SetResendActiveCommand extends ViewCommand<SmsCodePromptView> {
    final SmsCodePromptViewState viewState;
    public SmsCodePromptView$$State$SetResendActiveCommand(SmsCodePromptViewState viewState) {
        // The "resendActive" tag is shared with the inactive command, so only the most recent of
        // the two stays queued.
        super("resendActive", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }
    @Override
    public void apply(SmsCodePromptView instance) {
        instance.setResendActive();
    }
}
