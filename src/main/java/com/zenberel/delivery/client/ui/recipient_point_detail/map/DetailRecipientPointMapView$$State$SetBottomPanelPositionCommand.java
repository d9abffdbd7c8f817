/*
 * View command that moves the map's bottom panel to a BottomPanelPosition.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointMapView$$State$SetBottomPanelPositionCommand extends ViewCommand<RecipientPointMapView> {
    public final BottomPanelPosition position;

    final RecipientPointMapViewState viewState;

    public DetailRecipientPointMapView$$State$SetBottomPanelPositionCommand(RecipientPointMapViewState viewState, BottomPanelPosition position) {
        // AddToEndSingleStrategy replaces an earlier queued position, so a view that attaches
        // later is put straight into the latest position.
        super("setBottomPanelPosition", AddToEndSingleStrategy.class);
        this.viewState = viewState; this.position = position; 
    }

    @Override
    public void apply(RecipientPointMapView mvpView) {
        mvpView.setBottomPanelPosition(position);
    }
}
