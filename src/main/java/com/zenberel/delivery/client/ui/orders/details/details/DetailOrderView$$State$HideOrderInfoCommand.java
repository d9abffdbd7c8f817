/*
 * Tells the view to hide the order info block. AddToEndSingleStrategy replaces any older queued
 * copy of this command, and the kept copy is reapplied once to each view attached later.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideOrderInfoCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideOrderInfoCommand(DetailOrderViewState viewState) {
        super("hideOrderInfo", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideOrderInfo();
    }
}
