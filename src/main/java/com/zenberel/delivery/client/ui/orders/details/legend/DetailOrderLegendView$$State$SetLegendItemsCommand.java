/*
 * Wraps a list of marker items for the legend, so the latest list can be queued and replayed to a
 * view that attaches later.
 */
package com.zenberel.delivery.client.ui.orders.details.legend;

import java.util.List;

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderLegendView$$State$SetLegendItemsCommand extends ViewCommand<DetailOrderLegendMvpView> {
    public final List<MarkerViewItem> viewItemList;

    public DetailOrderLegendView$$State$SetLegendItemsCommand(DetailOrderLegendViewState viewState, List viewItemList) {
        super("setLegendItems", AddToEndSingleStrategy.class);
        // The list is held as passed, without a copy. A replay hands the view this same list
        // object.
        this.viewItemList = viewItemList;
    }

    @Override
    public void apply(DetailOrderLegendMvpView DetailOrderLegendMvpView) {
        DetailOrderLegendMvpView.showLegendItems(this.viewItemList);
    }
}
