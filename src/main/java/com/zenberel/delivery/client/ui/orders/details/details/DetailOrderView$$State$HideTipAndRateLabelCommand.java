/*
 * Tells the view to hide the tip-and-rate label. Under AddToEndSingleStrategy only the latest copy
 * of this command stays queued, and it is reapplied to each view that attaches to the state later.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideTipAndRateLabelCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideTipAndRateLabelCommand(DetailOrderViewState viewState) {
        super("hideTipAndRateLabel", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideTipAndRateLabel();
    }
}
