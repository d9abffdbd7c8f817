/*
 * Stored view command carrying title text to apply to an SMS code prompt view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SmsCodePromptView$$State$SetTitleCommand extends ViewCommand<SmsCodePromptView> {
    public final String text;
    final SmsCodePromptViewState viewState;
    public SmsCodePromptView$$State$SetTitleCommand(SmsCodePromptViewState viewState, String text) {
        // AddToEndSingleStrategy keeps one title command queued: setting "A" then "B" leaves only
        // "B" for later replay.
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }
    @Override
    public void apply(SmsCodePromptView instance) {
        instance.setTitle(this.text);
    }
}
