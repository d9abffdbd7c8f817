/*
 * Stored view command that replays showLoading on an attached phone prompt view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class PhonePromptView$$State$ShowLoadingCommand extends ViewCommand<PhonePromptMvpView> {
    final PhonePromptViewState viewState;
    public PhonePromptView$$State$ShowLoadingCommand(PhonePromptViewState viewState) {
        // The "loading" tag it shares with the hide command means queuing it drops any pending
        // hide, so only the latest state survives.
        super("loading", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }
    @Override
    public void apply(PhonePromptMvpView instance) {
        instance.showLoading();
    }
}
