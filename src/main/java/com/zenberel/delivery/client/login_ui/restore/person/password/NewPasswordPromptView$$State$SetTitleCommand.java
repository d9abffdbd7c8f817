/*
 * A Moxy view command that records a title string so it can be replayed on an attaching view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NewPasswordPromptView$$State$SetTitleCommand extends ViewCommand<NewPasswordPromptView> {
    public final String text;

    final NewPasswordPromptViewState viewState;

    public NewPasswordPromptView$$State$SetTitleCommand(NewPasswordPromptViewState viewState, String text) {
        // AddToEndSingleStrategy keeps only the newest command of this class, so setTitle("A")
        // then setTitle("B") replays only "B".
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(NewPasswordPromptView v) {
        v.setTitle(text);
    }
}
