/*
 * Sets the position of the map screen's bottom panel and keeps it for views that attach later.
 */
package com.zenberel.delivery.client.ui.orders.details.map;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderMapView$$State$SetBottomPanelPositionCommand extends ViewCommand<DetailOrderMapView> {
    public final BottomPanelPosition position;

    public DetailOrderMapView$$State$SetBottomPanelPositionCommand(DetailOrderMapViewState viewState, BottomPanelPosition position) {
        // AddToEndSingleStrategy keeps one position command at the end of the queue. After moves
        // to MIDDLE then COLLAPSED, a reattached view gets only COLLAPSED.
        super("setBottomPanelPosition", AddToEndSingleStrategy.class);
        this.position = position;
    }

    @Override
    public void apply(DetailOrderMapView DetailOrderMapView) {
        DetailOrderMapView.setBottomPanelPosition(this.position);
    }
}
