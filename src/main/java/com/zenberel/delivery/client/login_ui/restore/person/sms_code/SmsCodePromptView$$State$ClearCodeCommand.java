/*
 * Stored view command that clears the entered code on an SMS code prompt view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SmsCodePromptView$$State$ClearCodeCommand extends ViewCommand<SmsCodePromptView> {
    final SmsCodePromptViewState viewState;
    public SmsCodePromptView$$State$ClearCodeCommand(SmsCodePromptViewState viewState) {
        // Under OneExecutionStateStrategy it is removed once applied, so the clear happens a
        // single time and is not repeated on reattachment.
        super("clearCode", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }
    @Override
    public void apply(SmsCodePromptView instance) {
        instance.clearCode();
    }
}
