/*
 * Carries the full list of marker items for the map view and keeps the latest list for replay.
 */
package com.zenberel.delivery.client.ui.orders.details.map;

import java.util.List;

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderMapView$$State$OnViewItemListUpdateCommand extends ViewCommand<DetailOrderMapView> {
    public final List<MarkerViewItem> viewItemList;

    public DetailOrderMapView$$State$OnViewItemListUpdateCommand(DetailOrderMapViewState viewState, List viewItemList) {
        super("onViewItemListUpdate", AddToEndSingleStrategy.class);
        // The list is stored as passed, with no copy. A newer command of this kind replaces this
        // one in the queue, so replay delivers only the most recent list.
        this.viewItemList = viewItemList;
    }

    @Override
    public void apply(DetailOrderMapView DetailOrderMapView) {
        DetailOrderMapView.onViewItemListUpdate(this.viewItemList);
    }
}
