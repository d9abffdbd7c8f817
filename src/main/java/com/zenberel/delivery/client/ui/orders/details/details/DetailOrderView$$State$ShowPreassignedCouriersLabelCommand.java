/*
 * Carries a label string to DetailOrderView.showPreassignedCouriersLabel. AddToEndSingleStrategy
 * replaces any older queued command of this kind, so a view that attaches later is given only the
 * most recent label value.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$ShowPreassignedCouriersLabelCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowPreassignedCouriersLabelCommand(DetailOrderViewState viewState, String label) {
        super("showPreassignedCouriersLabel", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.label = label;
    }

    final DetailOrderViewState viewState;
    public final String label;

    @Override
    public void apply(DetailOrderView object) {
        object.showPreassignedCouriersLabel(label);
    }
}
