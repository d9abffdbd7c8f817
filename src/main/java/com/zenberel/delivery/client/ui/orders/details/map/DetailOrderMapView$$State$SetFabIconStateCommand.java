/*
 * Sets the state of the floating action button's icon and keeps the latest state for replay.
 */
package com.zenberel.delivery.client.ui.orders.details.map;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderMapView$$State$SetFabIconStateCommand extends ViewCommand<DetailOrderMapView> {
    public final FabIconState state;

    public DetailOrderMapView$$State$SetFabIconStateCommand(DetailOrderMapViewState viewState, FabIconState state) {
        // An earlier icon-state command is dropped when a new one arrives, so a reattached view
        // receives only the last state set.
        super("setFabIconState", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailOrderMapView DetailOrderMapView) {
        DetailOrderMapView.setFabIconState(this.state);
    }
}
