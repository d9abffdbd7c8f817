/*
 * Stored view command carrying subtitle text to apply to a phone prompt view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PhonePromptView$$State$SetSubtitleCommand extends ViewCommand<PhonePromptMvpView> {
    public final String text;
    final PhonePromptViewState viewState;
    public PhonePromptView$$State$SetSubtitleCommand(PhonePromptViewState viewState, String text) {
        // With AddToEndSingleStrategy a new subtitle command removes any earlier one of this class
        // from the queue, so a view attaching later gets just the latest text.
        super("setSubtitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }
    @Override
    public void apply(PhonePromptMvpView instance) {
        instance.setSubtitle(this.text);
    }
}
