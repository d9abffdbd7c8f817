/*
 * Stored view command that replays hideLoading on an attached SMS code prompt view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class SmsCodePromptView$$State$HideLoadingCommand extends ViewCommand<SmsCodePromptView> {
    final SmsCodePromptViewState viewState;
    public SmsCodePromptView$$State$HideLoadingCommand(SmsCodePromptViewState viewState) {
        // Tagged "loading" like the show command, so queuing either drops the other and only the
        // newest loading state remains.
        super("loading", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }
    @Override
    public void apply(SmsCodePromptView instance) {
        instance.hideLoading();
    }
}
