/*
 * Replays hideRepeatAction on an OrderMenuView when the view state applies its queued commands,
 * including for views attached later.
 */
package ru.mibetec.client.ui.orders_list.menu;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrderMenuView$$State$HideRepeatActionCommand extends ViewCommand<OrderMenuView> {
    public OrderMenuView$$State$HideRepeatActionCommand(OrderMenuViewState viewState) {
        // AddToEndSingleStrategy drops an earlier queued command of this class, so only the latest
        // stays.
        super("hideRepeatAction", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final OrderMenuViewState viewState;

    @Override
    public void apply(OrderMenuView mvpView) {
        mvpView.hideRepeatAction();
    }
}
