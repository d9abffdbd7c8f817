/*
 * Stores a setAuthorizeText call with its text for delivery and replay by the view state.
 */
package ru.mibetec.client.ui.orders_list.unauthorized;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class UnauthorizedOrdersView$$State$SetAuthorizeTextCommand extends ViewCommand<UnauthorizedOrdersView> {
    public final String text;

    final UnauthorizedOrdersViewState viewState;

    public UnauthorizedOrdersView$$State$SetAuthorizeTextCommand(UnauthorizedOrdersViewState viewState, String text) {
        // AddToEndSingle puts this command at the queue's end and removes an earlier one of the
        // same kind, so a reattached view gets only the latest text.
        super("setAuthorizeText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(UnauthorizedOrdersView mvpView) {
        mvpView.setAuthorizeText(text);
    }
}
