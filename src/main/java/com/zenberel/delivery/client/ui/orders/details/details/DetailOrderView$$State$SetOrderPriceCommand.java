/*
 * Carries a price string to DetailOrderView.setOrderPrice. With AddToEndSingleStrategy only the
 * latest command of this kind stays queued, so a newly attached view shows the most recent price
 * only.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$SetOrderPriceCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$SetOrderPriceCommand(DetailOrderViewState viewState, String price) {
        super("setOrderPrice", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.price = price;
    }

    final DetailOrderViewState viewState;
    public final String price;

    @Override
    public void apply(DetailOrderView object) {
        object.setOrderPrice(price);
    }
}
