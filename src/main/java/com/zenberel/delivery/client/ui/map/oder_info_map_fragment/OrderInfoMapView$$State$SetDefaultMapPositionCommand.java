package com.zenberel.delivery.client.ui.map.oder_info_map_fragment;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Records one setDefaultMapPosition call as a Moxy view command holding latitude, longitude and
 * zoom, for replay on views that attach later.
 */
public class OrderInfoMapView$$State$SetDefaultMapPositionCommand extends ViewCommand<OrderInfoMapView> {
    public final double lat;
    public final double lng;
    public final float zoom;

    public OrderInfoMapView$$State$SetDefaultMapPositionCommand(OrderInfoMapViewState viewState, double lat, double lng, float zoom) {
        // AddToEndSingleStrategy keeps only the newest position command, so a reattached view
        // moves once, to the last requested spot.
        super("setDefaultMapPosition", AddToEndSingleStrategy.class);
        this.lat = lat;
        this.lng = lng;
        this.zoom = zoom;
    }

    @Override
    public void apply(OrderInfoMapView view) {
        view.setDefaultMapPosition(this.lat, this.lng, this.zoom);
    }
}
