/*
 * Carries a list of OrderInfoItem values and a header title to DetailOrderView.showOrderInfo.
 * AddToEndSingleStrategy keeps only the newest command of this kind queued, and the list is held
 * by the reference it was given.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import order.info.OrderInfoItem;

public class DetailOrderView$$State$ShowOrderInfoCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowOrderInfoCommand(DetailOrderViewState viewState, List<OrderInfoItem> items, String headerTitle) {
        super("showOrderInfo", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.items = items;
        this.headerTitle = headerTitle;
    }

    final DetailOrderViewState viewState;
    public final List<OrderInfoItem> items;
    public final String headerTitle;

    @Override
    public void apply(DetailOrderView object) {
        // The view method takes the title first and the items second, the reverse of the
        // constructor order.
        object.showOrderInfo(headerTitle, items);
    }
}
