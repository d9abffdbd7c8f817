/*
 * Holds a title text and replays setTitle on a TopUpWebPaymentView; AddToEndSingleStrategy keeps
 * only the newest title command, so a view that attaches again shows the latest title.
 */
package ru.mibetec.client.ui.top_up.payment;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SetTitleCommand extends ViewCommand<TopUpWebPaymentView> {
    final TopUpWebPaymentViewState viewState;
    public final String text;

    public SetTitleCommand(TopUpWebPaymentViewState viewState, String text) {
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(TopUpWebPaymentView mvpView) {
        mvpView.setTitle(text);
    }
}
