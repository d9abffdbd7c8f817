/*
 * Carries the list of marker items for the legend through the view state's queue so that a view
 * can be given them now or when it attaches.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend;

import java.util.List;

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointLegendView$$State$SetLegendItemsCommand extends ViewCommand<DetailRecipientPointLegendView> {
    public final List<MarkerViewItem> viewItemList;

    final DetailRecipientPointLegendViewState viewState;

    /**
     * The parameter is a raw List, so the view state's List<? extends MarkerViewItem> can be
     * passed in. Only the reference is stored, so a replay shows the list's contents as they are
     * at replay time.
     */
    public DetailRecipientPointLegendView$$State$SetLegendItemsCommand(DetailRecipientPointLegendViewState viewState, List viewItemList) {
        super("setLegendItems", AddToEndSingleStrategy.class);
        this.viewState = viewState; this.viewItemList = viewItemList; 
    }

    @Override
    public void apply(DetailRecipientPointLegendView mvpView) {
        mvpView.setLegendItems(viewItemList);
    }
}
