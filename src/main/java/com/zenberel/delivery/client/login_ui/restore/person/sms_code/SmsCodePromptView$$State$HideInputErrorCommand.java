/*
 * Stored view command that removes the input error shown on an SMS code prompt view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class SmsCodePromptView$$State$HideInputErrorCommand extends ViewCommand<SmsCodePromptView> {
    final SmsCodePromptViewState viewState;
    public SmsCodePromptView$$State$HideInputErrorCommand(SmsCodePromptViewState viewState) {
        // Shares the "inputError" tag with the show command, so only the latest of the two is
        // replayed to a reattached view.
        super("inputError", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }
    @Override
    public void apply(SmsCodePromptView instance) {
        instance.hideInputError();
    }
}
