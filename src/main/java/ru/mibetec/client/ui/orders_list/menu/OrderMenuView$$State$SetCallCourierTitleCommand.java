/*
 * Carries one title string and applies it through setCallCourierTitle when the orders menu's view
 * state replays its queue to a view.
 */
package ru.mibetec.client.ui.orders_list.menu;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrderMenuView$$State$SetCallCourierTitleCommand extends ViewCommand<OrderMenuView> {
    public OrderMenuView$$State$SetCallCourierTitleCommand(OrderMenuViewState viewState, String text) {
        super("setCallCourierTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        // The text is kept as given, null included, so a view attached later gets the latest
        // title; AddToEndSingleStrategy discards an older title command of this class.
        this.text = text;
    }

    final OrderMenuViewState viewState;
    public final String text;

    @Override
    public void apply(OrderMenuView mvpView) {
        mvpView.setCallCourierTitle(this.text);
    }
}
