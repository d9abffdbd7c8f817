/*
 * A Moxy view command that records a subtitle string so it can be replayed on an attaching view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NewPasswordPromptView$$State$SetSubtitleCommand extends ViewCommand<NewPasswordPromptView> {
    public final String text;

    final NewPasswordPromptViewState viewState;

    public NewPasswordPromptView$$State$SetSubtitleCommand(NewPasswordPromptViewState viewState, String text) {
        // AddToEndSingleStrategy keeps only the newest command of this class, so several subtitle
        // changes replay as just the last text.
        super("setSubtitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(NewPasswordPromptView v) {
        v.setSubtitle(text);
    }
}
