/*
 * Carries a region list through the Moxy command queue to SelectRegionView.displayRegions.
 */
package com.zenberel.delivery.client.ui.select_region;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SelectRegionView$$State$DisplayRegionsCommand extends ViewCommand<SelectRegionView> {
    final SelectRegionViewState viewState;
    public final List<RegionViewModel> regions;

    public SelectRegionView$$State$DisplayRegionsCommand(SelectRegionViewState viewState, List regions) {
        // Only the latest list stays queued, so a reattached view is shown the newest regions; the
        // list reference is kept as given, so later changes to that list also show in a replay.
        super("displayRegions", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.regions = regions;
    }

    @Override
    public void apply(SelectRegionView mvpView) {
        mvpView.displayRegions(this.regions);
    }
}
