/*
 * Queued by the orders menu's view state and applied by calling hideCallCourierAction on each
 * attached OrderMenuView.
 */
package ru.mibetec.client.ui.orders_list.menu;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrderMenuView$$State$HideCallCourierActionCommand extends ViewCommand<OrderMenuView> {
    public OrderMenuView$$State$HideCallCourierActionCommand(OrderMenuViewState viewState) {
        // Under AddToEndSingleStrategy an older queued command of this class is dropped, so the
        // queue keeps only the newest one.
        super("hideCallCourierAction", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final OrderMenuViewState viewState;

    @Override
    public void apply(OrderMenuView mvpView) {
        mvpView.hideCallCourierAction();
    }
}
