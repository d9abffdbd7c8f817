/*
 * Carries one popup text to the map view as a one-shot command.
 */
package com.zenberel.delivery.client.ui.orders.details.map;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderMapView$$State$AppendPopupCommand extends ViewCommand<DetailOrderMapView> {
    public final String text;

    public DetailOrderMapView$$State$AppendPopupCommand(DetailOrderMapViewState viewState, String text) {
        // OneExecutionStateStrategy applies the command once to the attached views and then
        // removes it. A view that attaches later does not get the popup again.
        super("appendPopup", OneExecutionStateStrategy.class);
        this.text = text;
    }

    @Override
    public void apply(DetailOrderMapView DetailOrderMapView) {
        DetailOrderMapView.appendPopup(this.text);
    }
}
