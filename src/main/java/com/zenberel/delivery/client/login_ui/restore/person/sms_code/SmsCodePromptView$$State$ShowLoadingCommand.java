/*
 * Stored view command that replays showLoading on an attached SMS code prompt view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class SmsCodePromptView$$State$ShowLoadingCommand extends ViewCommand<SmsCodePromptView> {
    final SmsCodePromptViewState viewState;
    public SmsCodePromptView$$State$ShowLoadingCommand(SmsCodePromptViewState viewState) {
        // The "loading" tag it shares with the hide command means queuing it drops any pending
        // hide, so only the latest state survives.
        super("loading", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }
    @Override
    public void apply(SmsCodePromptView instance) {
        instance.showLoading();
    }
}
