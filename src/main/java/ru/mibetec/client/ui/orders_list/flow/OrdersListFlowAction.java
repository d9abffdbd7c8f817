/*
 * Wraps a presenter and one order as an RxJava Action, so a menu choice can be stored now and run
 * later. When run, it passes both stored values to one of two static presenter callbacks, chosen
 * by kind.
 */
package ru.mibetec.client.ui.orders_list.flow;

import io.reactivex.functions.Action;

import ru.mibetec.model.order.local.OrderDetails;

public final class OrdersListFlowAction implements Action {
    public final int kind;
    public final OrdersListFlowPresenter presenter;
    public final OrderDetails order;

    public OrdersListFlowAction(OrdersListFlowPresenter presenter, OrderDetails order, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.order = order;
    }

    // kind 0 runs the edit callback, any other value the clone callback
    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                OrdersListFlowPresenter.onOrderMenuEdit(presenter, this.order);
                break;
            default:
                OrdersListFlowPresenter.onOrderMenuClone(presenter, this.order);
        }
    }
}
