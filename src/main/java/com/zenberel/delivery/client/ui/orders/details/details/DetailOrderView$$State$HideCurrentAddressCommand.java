/*
 * Tells the view to hide the current address, with no arguments. Only the newest copy stays queued
 * under AddToEndSingleStrategy, and a view that attaches afterwards has that copy replayed once.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideCurrentAddressCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideCurrentAddressCommand(DetailOrderViewState viewState) {
        super("hideCurrentAddress", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideCurrentAddress();
    }
}
