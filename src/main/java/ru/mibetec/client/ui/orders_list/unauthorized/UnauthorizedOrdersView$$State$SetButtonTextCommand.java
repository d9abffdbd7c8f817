/*
 * Stores a setButtonText call with its text so the view state can deliver it now or replay it.
 */
package ru.mibetec.client.ui.orders_list.unauthorized;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class UnauthorizedOrdersView$$State$SetButtonTextCommand extends ViewCommand<UnauthorizedOrdersView> {
    public final String text;

    final UnauthorizedOrdersViewState viewState;

    public UnauthorizedOrdersView$$State$SetButtonTextCommand(UnauthorizedOrdersViewState viewState, String text) {
        // Under AddToEndSingle an earlier button-text command is removed when this one is queued,
        // so replay applies only the newest text.
        super("setButtonText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(UnauthorizedOrdersView mvpView) {
        mvpView.setButtonText(text);
    }
}
