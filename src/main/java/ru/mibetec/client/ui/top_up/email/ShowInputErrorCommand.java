/*
 * Carries an error text and replays it through showInputError; ClearInputErrorCommand is a
 * separate class, so both can stay queued and replay in the order they were last issued.
 */
package ru.mibetec.client.ui.top_up.email;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ShowInputErrorCommand extends ViewCommand<TopUpEmailView> {
    final TopUpEmailViewState viewState;
    public final String errorText;

    public ShowInputErrorCommand(TopUpEmailViewState viewState, String errorText) {
        super("showInputError", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.errorText = errorText;
    }

    @Override
    public void apply(TopUpEmailView mvpView) {
        mvpView.showInputError(errorText);
    }
}
