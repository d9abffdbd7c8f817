/*
 * Tells the view to hide the label for preassigned couriers. With AddToEndSingleStrategy a single
 * copy of this command stays queued, replacing older ones, and is replayed to each view that
 * attaches afterwards.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HidePreassignedCouriersLabelCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HidePreassignedCouriersLabelCommand(DetailOrderViewState viewState) {
        super("hidePreassignedCouriersLabel", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hidePreassignedCouriersLabel();
    }
}
