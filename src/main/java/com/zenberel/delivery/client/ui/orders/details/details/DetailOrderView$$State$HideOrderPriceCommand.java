/*
 * Tells the view to hide the order price. As an AddToEndSingleStrategy command it keeps one queued
 * copy, newest first replacing older, which a later-attached view receives on replay.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideOrderPriceCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideOrderPriceCommand(DetailOrderViewState viewState) {
        super("hideOrderPrice", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideOrderPrice();
    }
}
