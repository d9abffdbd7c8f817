/*
 * Records that the courier-route button should be shown, keeping the request for views that attach
 * later.
 */
package com.zenberel.delivery.client.ui.orders.details.map;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderMapView$$State$ShowFabCourierRouteCommand extends ViewCommand<DetailOrderMapView> {
    public DetailOrderMapView$$State$ShowFabCourierRouteCommand(DetailOrderMapViewState viewState) {
        // Only the newest show command is kept. Because hide is a separate kind, whichever of show
        // or hide was called last is replayed last and decides visibility.
        super("showFabCourierRoute", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(DetailOrderMapView DetailOrderMapView) {
        DetailOrderMapView.showFabCourierRoute();
    }
}
