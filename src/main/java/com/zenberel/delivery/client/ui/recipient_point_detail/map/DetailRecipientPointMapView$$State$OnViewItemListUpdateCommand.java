/*
 * View command that pushes the updated list of marker items to the map view.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import java.util.List;

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointMapView$$State$OnViewItemListUpdateCommand extends ViewCommand<RecipientPointMapView> {
    public final List<MarkerViewItem> viewItemList;

    final RecipientPointMapViewState viewState;

    public DetailRecipientPointMapView$$State$OnViewItemListUpdateCommand(RecipientPointMapViewState viewState, List viewItemList) {
        // The raw List parameter accepts any element type the caller passes. Under
        // AddToEndSingleStrategy only the newest list command stays queued for views that attach
        // later.
        super("onViewItemListUpdate", AddToEndSingleStrategy.class);
        this.viewState = viewState; this.viewItemList = viewItemList; 
    }

    @Override
    public void apply(RecipientPointMapView mvpView) {
        mvpView.onViewItemListUpdate(viewItemList);
    }
}
