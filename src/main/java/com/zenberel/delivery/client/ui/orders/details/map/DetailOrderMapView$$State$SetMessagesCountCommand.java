/*
 * Sets the unread message count shown on the map view and keeps the latest value for replay.
 */
package com.zenberel.delivery.client.ui.orders.details.map;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderMapView$$State$SetMessagesCountCommand extends ViewCommand<DetailOrderMapView> {
    public final int count;

    public DetailOrderMapView$$State$SetMessagesCountCommand(DetailOrderMapViewState viewState, int count) {
        // Only the newest count stays queued. After counts 3 then 5, a reattached view receives 5.
        super("setMessagesCount", AddToEndSingleStrategy.class);
        this.count = count;
    }

    @Override
    public void apply(DetailOrderMapView DetailOrderMapView) {
        DetailOrderMapView.setMessagesCount(this.count);
    }
}
