/*
 * Passes the measured height of the top details block to the map view as a one-shot command.
 */
package com.zenberel.delivery.client.ui.orders.details.map;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderMapView$$State$OnDetailsTopBlockHeightMeasuredCommand extends ViewCommand<DetailOrderMapView> {
    public final int height;

    public DetailOrderMapView$$State$OnDetailsTopBlockHeightMeasuredCommand(DetailOrderMapViewState viewState, int height) {
        // The height reaches only the views attached when it is sent. A view attaching later gets
        // no height until the presenter sends one again.
        super("onDetailsTopBlockHeightMeasured", OneExecutionStateStrategy.class);
        this.height = height;
    }

    @Override
    public void apply(DetailOrderMapView DetailOrderMapView) {
        DetailOrderMapView.onDetailsTopBlockHeightMeasured(this.height);
    }
}
