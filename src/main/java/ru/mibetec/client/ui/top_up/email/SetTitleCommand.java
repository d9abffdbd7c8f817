/*
 * Holds a title text and replays it through setTitle; AddToEndSingleStrategy keeps only the newest
 * such command, so a view that attaches again sees the latest title.
 */
package ru.mibetec.client.ui.top_up.email;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SetTitleCommand extends ViewCommand<TopUpEmailView> {
    final TopUpEmailViewState viewState;
    public final String text;

    public SetTitleCommand(TopUpEmailViewState viewState, String text) {
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(TopUpEmailView mvpView) {
        mvpView.setTitle(text);
    }
}
