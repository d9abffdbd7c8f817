/*
 * Records a request to hide the update time, kept in the queue for views that attach later.
 */
package com.zenberel.delivery.client.ui.orders.details.map;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderMapView$$State$HideUpdateTimeCommand extends ViewCommand<DetailOrderMapView> {
    public DetailOrderMapView$$State$HideUpdateTimeCommand(DetailOrderMapViewState viewState) {
        // Only the newest hide command is kept. A set-time command is a different kind, so replay
        // order then decides what the view ends up showing.
        super("hideUpdateTime", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(DetailOrderMapView DetailOrderMapView) {
        DetailOrderMapView.hideUpdateTime();
    }
}
