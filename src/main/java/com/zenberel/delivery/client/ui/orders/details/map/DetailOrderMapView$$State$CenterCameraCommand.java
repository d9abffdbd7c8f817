/*
 * Asks the map view to center its camera; the command carries no data.
 */
package com.zenberel.delivery.client.ui.orders.details.map;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderMapView$$State$CenterCameraCommand extends ViewCommand<DetailOrderMapView> {
    public DetailOrderMapView$$State$CenterCameraCommand(DetailOrderMapViewState viewState) {
        // One-shot strategy: the centering reaches views attached now and is not replayed on a
        // later attach.
        super("centerCamera", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DetailOrderMapView DetailOrderMapView) {
        DetailOrderMapView.centerCamera();
    }
}
