/*
 * Stored view command that puts the given text into the code input of an SMS code prompt view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SmsCodePromptView$$State$SetUserInputCommand extends ViewCommand<SmsCodePromptView> {
    public final String text;
    final SmsCodePromptViewState viewState;
    public SmsCodePromptView$$State$SetUserInputCommand(SmsCodePromptViewState viewState, String text) {
        // AddToEndSingleStrategy means each new input command removes the previous one, so a
        // reattached view receives only the latest text.
        super("setUserInput", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }
    @Override
    public void apply(SmsCodePromptView instance) {
        instance.setUserInput(this.text);
    }
}
