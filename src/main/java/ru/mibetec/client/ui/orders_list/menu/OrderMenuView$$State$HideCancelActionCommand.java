/*
 * Replays hideCancelAction on an OrderMenuView whenever its view state applies the queued
 * commands, including to a view that attaches later.
 */
package ru.mibetec.client.ui.orders_list.menu;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrderMenuView$$State$HideCancelActionCommand extends ViewCommand<OrderMenuView> {
    public OrderMenuView$$State$HideCancelActionCommand(OrderMenuViewState viewState) {
        // AddToEndSingleStrategy removes an earlier command of this class from the queue before
        // adding this one.
        super("hideCancelAction", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final OrderMenuViewState viewState;

    @Override
    public void apply(OrderMenuView mvpView) {
        mvpView.hideCancelAction();
    }
}
