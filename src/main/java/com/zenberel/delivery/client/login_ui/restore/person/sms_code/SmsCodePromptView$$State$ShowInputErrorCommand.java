/*
 * Stored view command carrying error text to show on the code input of an SMS code prompt view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class SmsCodePromptView$$State$ShowInputErrorCommand extends ViewCommand<SmsCodePromptView> {
    public final String text;
    final SmsCodePromptViewState viewState;
    public SmsCodePromptView$$State$ShowInputErrorCommand(SmsCodePromptViewState viewState, String text) {
        // Tagged "inputError" like the hide command, so showing an error replaces a pending hide
        // and the text is replayed to views that attach later.
        super("inputError", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }
    @Override
    public void apply(SmsCodePromptView instance) {
        instance.showInputError(this.text);
    }
}
