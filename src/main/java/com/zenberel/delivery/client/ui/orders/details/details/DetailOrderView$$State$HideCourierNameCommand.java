/*
 * Tells the view to hide the courier name. Being an AddToEndSingleStrategy command, it replaces
 * any earlier queued copy of itself and is replayed once to a view attached later.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideCourierNameCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideCourierNameCommand(DetailOrderViewState viewState) {
        super("hideCourierName", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideCourierName();
    }
}
