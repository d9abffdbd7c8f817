/*
 * Asks the view to measure the height of its top section. AddToEndSingleStrategy keeps this
 * command queued as a single copy, so each view that attaches later takes the measurement again on
 * replay.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$MeasureTopSectionHeightCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$MeasureTopSectionHeightCommand(DetailOrderViewState viewState) {
        super("measureTopSectionHeight", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.measureTopSectionHeight();
    }
}
