/*
 * View command that moves the map to a latitude, longitude and zoom, with or without animation.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailRecipientPointMapView$$State$SetMapPositionCommand extends ViewCommand<RecipientPointMapView> {
    public final double lat;
    public final double lng;
    public final float zoom;
    public final boolean animated;

    final RecipientPointMapViewState viewState;

    public DetailRecipientPointMapView$$State$SetMapPositionCommand(RecipientPointMapViewState viewState, double lat, double lng, float zoom, boolean animated) {
        // OneExecutionStateStrategy applies the move only once. A view that attaches later does
        // not jump back to this position, and an undelivered move waits until a view attaches.
        super("setMapPosition", OneExecutionStateStrategy.class);
        this.viewState = viewState; this.lat = lat; this.lng = lng; this.zoom = zoom; this.animated = animated; 
    }

    @Override
    public void apply(RecipientPointMapView mvpView) {
        mvpView.setMapPosition(lat, lng, zoom, animated);
    }
}
