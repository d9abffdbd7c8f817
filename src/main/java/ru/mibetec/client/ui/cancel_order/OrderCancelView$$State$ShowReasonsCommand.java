/*
 * Moxy command that passes a list of reason strings to showReasons. It shares the reasons tag with
 * the hide command, so after a hide and then a show, only this list is replayed to a reattached
 * view.
 */
package ru.mibetec.client.ui.cancel_order;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrderCancelView$$State$ShowReasonsCommand extends ViewCommand<OrderCancelView> {
    final OrderCancelViewState viewState;

    public final List<String> items;

    public OrderCancelView$$State$ShowReasonsCommand(OrderCancelViewState viewState, List items) {
        super("reasons", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
        this.items = items;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
        mvpView.showReasons(items);
    }
}
