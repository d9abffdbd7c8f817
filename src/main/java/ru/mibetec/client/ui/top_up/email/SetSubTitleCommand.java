/*
 * Holds a subtitle text and replays it through setSubTitle; AddToEndSingleStrategy keeps only the
 * newest such command, so a view that attaches again sees the latest subtitle.
 */
package ru.mibetec.client.ui.top_up.email;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SetSubTitleCommand extends ViewCommand<TopUpEmailView> {
    final TopUpEmailViewState viewState;
    public final String text;

    public SetSubTitleCommand(TopUpEmailViewState viewState, String text) {
        super("setSubTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(TopUpEmailView mvpView) {
        mvpView.setSubTitle(text);
    }
}
