/*
 * Stored view command that enables the submit button on an SMS code prompt view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class SmsCodePromptView$$State$SetSubmitActiveCommand extends ViewCommand<SmsCodePromptView> {
    final SmsCodePromptViewState viewState;
    public SmsCodePromptView$$State$SetSubmitActiveCommand(SmsCodePromptViewState viewState) {
        // The "submitActive" tag is shared with the inactive command, so only the most recent of
        // the two stays queued.
        super("submitActive", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }
    @Override
    public void apply(SmsCodePromptView instance) {
        instance.setSubmitActive();
    }
}
