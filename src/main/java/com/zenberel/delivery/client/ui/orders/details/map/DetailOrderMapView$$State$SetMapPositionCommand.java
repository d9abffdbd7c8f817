/*
 * Moves the map view to a latitude, longitude and zoom, with or without animation, as a one-shot
 * command.
 */
package com.zenberel.delivery.client.ui.orders.details.map;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderMapView$$State$SetMapPositionCommand extends ViewCommand<DetailOrderMapView> {
    public final double lat;
    public final double lon;
    public final float zoom;
    public final boolean animated;

    public DetailOrderMapView$$State$SetMapPositionCommand(DetailOrderMapViewState viewState, double lat, double lon, float zoom, boolean animated) {
        // It is not replayed, so a view that attaches later receives no move unless the presenter
        // calls again. Latitude and longitude are kept as doubles and zoom as a float, exactly as
        // passed.
        super("setMapPosition", OneExecutionStateStrategy.class);
        this.lat = lat;
        this.lon = lon;
        this.zoom = zoom;
        this.animated = animated;
    }

    @Override
    public void apply(DetailOrderMapView DetailOrderMapView) {
        DetailOrderMapView.setMapPosition(this.lat, this.lon, this.zoom, this.animated);
    }
}
