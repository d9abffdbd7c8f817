/*
 * View command that hides the courier route button on the map.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointMapView$$State$HideFabCourierRouteCommand extends ViewCommand<RecipientPointMapView> {
    

    final RecipientPointMapViewState viewState;

    public DetailRecipientPointMapView$$State$HideFabCourierRouteCommand(RecipientPointMapViewState viewState) {
        // AddToEndSingleStrategy keeps only the newest command of this type queued, so a view that
        // attaches later replays the hide.
        super("hideFabCourierRoute", AddToEndSingleStrategy.class);
        this.viewState = viewState;  
    }

    @Override
    public void apply(RecipientPointMapView mvpView) {
        mvpView.hideFabCourierRoute();
    }
}
