/*
 * Carries a failure message to showFailMessage as a queued Moxy command. The text is held in a
 * final field, so a view attached later receives the same string, and the command is applied only
 * once.
 */
package ru.mibetec.client.ui.orders_list.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OrdersListFlowView$$State$ShowFailMessageCommand extends ViewCommand<OrdersListFlowMvpView> {
    final OrdersListFlowViewState viewState;
    public final String text;

    public OrdersListFlowView$$State$ShowFailMessageCommand(OrdersListFlowViewState $state, String text) {
        super("showFailMessage", OneExecutionStateStrategy.class);
        viewState = $state;

        this.text = text;
    }

    @Override
    public void apply(OrdersListFlowMvpView $view) {
        $view.showFailMessage(text);
    }
}
