/*
 * Holds one title and passes it to setEditTitle each time the view state replays its queue to an
 * OrderMenuView.
 */
package ru.mibetec.client.ui.orders_list.menu;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrderMenuView$$State$SetEditTitleCommand extends ViewCommand<OrderMenuView> {
    public OrderMenuView$$State$SetEditTitleCommand(OrderMenuViewState viewState, String text) {
        super("setEditTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        // Stored as given, null included; AddToEndSingleStrategy keeps just the newest edit-title
        // command, so views attached later get the last title.
        this.text = text;
    }

    final OrderMenuViewState viewState;
    public final String text;

    @Override
    public void apply(OrderMenuView mvpView) {
        mvpView.setEditTitle(this.text);
    }
}
