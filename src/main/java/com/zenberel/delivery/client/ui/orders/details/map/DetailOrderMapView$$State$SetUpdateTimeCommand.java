/*
 * Sets the text showing when the order was last updated, and keeps it for views that attach later.
 */
package com.zenberel.delivery.client.ui.orders.details.map;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderMapView$$State$SetUpdateTimeCommand extends ViewCommand<DetailOrderMapView> {
    public final String updateTimeString;

    public DetailOrderMapView$$State$SetUpdateTimeCommand(DetailOrderMapViewState viewState, String updateTimeString) {
        // A newer time replaces this command in the queue. A hide command is a different kind, so
        // both may be replayed, in the order they were called.
        super("setUpdateTime", AddToEndSingleStrategy.class);
        this.updateTimeString = updateTimeString;
    }

    @Override
    public void apply(DetailOrderMapView DetailOrderMapView) {
        DetailOrderMapView.setUpdateTime(this.updateTimeString);
    }
}
