/*
 * Stored view command carrying the text shown for the resend control on an SMS code prompt view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SmsCodePromptView$$State$SetResendTextCommand extends ViewCommand<SmsCodePromptView> {
    public final String text;
    final SmsCodePromptViewState viewState;
    public SmsCodePromptView$$State$SetResendTextCommand(SmsCodePromptViewState viewState, String text) {
        // AddToEndSingleStrategy keeps only the newest resend text queued; each update removes the
        // previous command of this class.
        super("setResendText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }
    @Override
    public void apply(SmsCodePromptView instance) {
        instance.setResendText(this.text);
    }
}
