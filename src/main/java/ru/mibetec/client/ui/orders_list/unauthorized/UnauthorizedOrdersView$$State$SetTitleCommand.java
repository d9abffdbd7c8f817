/*
 * Stores a setTitle call with its text so the view state can deliver it now or replay it.
 */
package ru.mibetec.client.ui.orders_list.unauthorized;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class UnauthorizedOrdersView$$State$SetTitleCommand extends ViewCommand<UnauthorizedOrdersView> {
    public final String text;

    final UnauthorizedOrdersViewState viewState;

    public UnauthorizedOrdersView$$State$SetTitleCommand(UnauthorizedOrdersViewState viewState, String text) {
        // Under AddToEndSingle a newer title command replaces the earlier one and moves to the
        // queue's end, so replay sets only the latest title.
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(UnauthorizedOrdersView mvpView) {
        mvpView.setTitle(text);
    }
}
