/*
 * Records one updateViewItemList call as a Moxy view command, so it can be replayed on views that
 * attach later.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrderInfoMapView$$State$OnViewItemListUpdateCommand extends ViewCommand<OrderInfoMapView> {
    public final List<MarkerViewItem> viewItemList;

    public OrderInfoMapView$$State$OnViewItemListUpdateCommand(OrderInfoMapViewState viewState, List<MarkerViewItem> viewItemList) {
        // AddToEndSingleStrategy keeps only the newest command with this tag, so a reattached view
        // gets just the latest marker list.
        super("onViewItemListUpdate", AddToEndSingleStrategy.class);
        this.viewItemList = viewItemList;
    }

    @Override
    public void apply(OrderInfoMapView view) {
        view.updateViewItemList(this.viewItemList);
    }
}
