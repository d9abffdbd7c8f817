/*
 * Stored view command carrying subtitle text to apply to an SMS code prompt view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SmsCodePromptView$$State$SetSubtitleCommand extends ViewCommand<SmsCodePromptView> {
    public final String text;
    final SmsCodePromptViewState viewState;
    public SmsCodePromptView$$State$SetSubtitleCommand(SmsCodePromptViewState viewState, String text) {
        // With AddToEndSingleStrategy a new subtitle command removes any earlier one of this
        // class, so a late-attaching view gets only the latest text.
        super("setSubtitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }
    @Override
    public void apply(SmsCodePromptView instance) {
        instance.setSubtitle(this.text);
    }
}
