/*
 * View command that shows the courier route button on the map.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointMapView$$State$ShowFabCourierRouteCommand extends ViewCommand<RecipientPointMapView> {
    

    final RecipientPointMapViewState viewState;

    public DetailRecipientPointMapView$$State$ShowFabCourierRouteCommand(RecipientPointMapViewState viewState) {
        // AddToEndSingleStrategy keeps only the newest command of this type queued, and a view
        // that attaches later replays it.
        super("showFabCourierRoute", AddToEndSingleStrategy.class);
        this.viewState = viewState;  
    }

    @Override
    public void apply(RecipientPointMapView mvpView) {
        mvpView.showFabCourierRoute();
    }
}
