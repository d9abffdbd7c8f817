/*
 * Tells the view to hide the courier label. With AddToEndSingleStrategy a single copy stays
 * queued, replacing any older one, and is reapplied to each view that attaches to the state later.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideCourierLabelCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideCourierLabelCommand(DetailOrderViewState viewState) {
        super("hideCourierLabel", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideCourierLabel();
    }
}
