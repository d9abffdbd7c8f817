/*
 * Carries a success message to showSuccessMessage as a queued Moxy command. The text is kept in a
 * final field, so a view attached after the call still gets the same string, exactly once.
 */
package ru.mibetec.client.ui.orders_list.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OrdersListFlowView$$State$ShowSuccessMessageCommand extends ViewCommand<OrdersListFlowMvpView> {
    final OrdersListFlowViewState viewState;
    public final String text;

    public OrdersListFlowView$$State$ShowSuccessMessageCommand(OrdersListFlowViewState $state, String text) {
        super("showSuccessMessage", OneExecutionStateStrategy.class);
        viewState = $state;

        this.text = text;
    }

    @Override
    public void apply(OrdersListFlowMvpView $view) {
        $view.showSuccessMessage(text);
    }
}
