/*
 * Tells the view to hide the preassigned couriers block. AddToEndSingleStrategy keeps only the
 * latest copy of this command queued, so a view that attaches later also applies the hide once.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HidePreassignedCouriersCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HidePreassignedCouriersCommand(DetailOrderViewState viewState) {
        super("hidePreassignedCouriers", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hidePreassignedCouriers();
    }
}
