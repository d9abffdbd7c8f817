/*
 * Stored view command that enables the phone prompt's submit button when applied.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class PhonePromptView$$State$SetSubmitActiveCommand extends ViewCommand<PhonePromptMvpView> {
    final PhonePromptViewState viewState;
    public PhonePromptView$$State$SetSubmitActiveCommand(PhonePromptViewState viewState) {
        // The "submitActive" tag is shared with the inactive command, so only the most recent of
        // the two stays queued.
        super("submitActive", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }
    @Override
    public void apply(PhonePromptMvpView instance) {
        instance.setSubmitActive();
    }
}
