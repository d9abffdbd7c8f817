/*
 * Tells the view to hide the label shown while no courier is assigned. AddToEndSingleStrategy
 * keeps the latest copy of this command queued, so views that attach later also receive the hide
 * when the queue is replayed.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideCourierNotAssignedLabelCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideCourierNotAssignedLabelCommand(DetailOrderViewState viewState) {
        super("hideCourierNotAssignedLabel", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideCourierNotAssignedLabel();
    }
}
