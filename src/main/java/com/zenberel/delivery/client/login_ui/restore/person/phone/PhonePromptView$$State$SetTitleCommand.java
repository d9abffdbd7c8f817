/*
 * Stored view command carrying title text to apply to a phone prompt view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PhonePromptView$$State$SetTitleCommand extends ViewCommand<PhonePromptMvpView> {
    public final String text;
    final PhonePromptViewState viewState;
    public PhonePromptView$$State$SetTitleCommand(PhonePromptViewState viewState, String text) {
        // AddToEndSingleStrategy keeps one title command queued: setting "A" then "B" leaves only
        // "B" for a view that attaches afterwards.
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }
    @Override
    public void apply(PhonePromptMvpView instance) {
        instance.setTitle(this.text);
    }
}
