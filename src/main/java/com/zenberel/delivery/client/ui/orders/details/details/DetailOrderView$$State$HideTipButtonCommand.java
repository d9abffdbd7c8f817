/*
 * Tells the view to hide the tip button. AddToEndSingleStrategy keeps one queued copy of this
 * command, replacing older ones, and it is replayed when a view attaches afterwards.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideTipButtonCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideTipButtonCommand(DetailOrderViewState viewState) {
        super("hideTipButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideTipButton();
    }
}
