/*
 * Stored view command that delivers one error message text to an SMS code prompt view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SmsCodePromptView$$State$ShowErrorMessageCommand extends ViewCommand<SmsCodePromptView> {
    public final String text;
    final SmsCodePromptViewState viewState;
    public SmsCodePromptView$$State$ShowErrorMessageCommand(SmsCodePromptViewState viewState, String text) {
        // OneExecutionStateStrategy keeps the command only until it has been applied once, so a
        // message is shown a single time and not replayed on later reattachments.
        super("showErrorMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }
    @Override
    public void apply(SmsCodePromptView instance) {
        instance.showErrorMessage(this.text);
    }
}
