/*
 * Carries an order number string to DetailOrderView.setOrderNumber. AddToEndSingleStrategy
 * replaces any older queued command of this kind, so a view attached afterwards is given only the
 * last number passed in.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$SetOrderNumberCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$SetOrderNumberCommand(DetailOrderViewState viewState, String number) {
        super("setOrderNumber", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.number = number;
    }

    final DetailOrderViewState viewState;
    public final String number;

    @Override
    public void apply(DetailOrderView object) {
        object.setOrderNumber(number);
    }
}
