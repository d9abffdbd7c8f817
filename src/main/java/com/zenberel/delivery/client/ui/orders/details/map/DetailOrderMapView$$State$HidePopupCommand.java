/*
 * Tells the map view to hide its popup, as a one-shot command.
 */
package com.zenberel.delivery.client.ui.orders.details.map;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderMapView$$State$HidePopupCommand extends ViewCommand<DetailOrderMapView> {
    public DetailOrderMapView$$State$HidePopupCommand(DetailOrderMapViewState viewState) {
        // Like the append command, this is not replayed, so neither showing nor hiding the popup
        // is repeated on reattach.
        super("hidePopup", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DetailOrderMapView DetailOrderMapView) {
        DetailOrderMapView.hidePopup();
    }
}
