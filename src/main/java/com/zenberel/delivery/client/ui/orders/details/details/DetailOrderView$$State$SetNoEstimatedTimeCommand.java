/*
 * Tells the view to show that there is no estimated time, with no arguments.
 * AddToEndSingleStrategy keeps only the newest copy of this command queued and replays it to views
 * that attach later.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$SetNoEstimatedTimeCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$SetNoEstimatedTimeCommand(DetailOrderViewState viewState) {
        super("setNoEstimatedTime", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.setNoEstimatedTime();
    }
}
