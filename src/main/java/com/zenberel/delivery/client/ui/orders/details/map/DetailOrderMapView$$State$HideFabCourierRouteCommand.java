/*
 * Records that the courier-route button should be hidden, keeping that request for views that
 * attach later.
 */
package com.zenberel.delivery.client.ui.orders.details.map;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderMapView$$State$HideFabCourierRouteCommand extends ViewCommand<DetailOrderMapView> {
    public DetailOrderMapView$$State$HideFabCourierRouteCommand(DetailOrderMapViewState viewState) {
        // AddToEndSingleStrategy keeps only the newest hide command. The show command is a
        // different kind, so both can sit in the queue, and the one called last is replayed last.
        super("hideFabCourierRoute", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(DetailOrderMapView DetailOrderMapView) {
        DetailOrderMapView.hideFabCourierRoute();
    }
}
