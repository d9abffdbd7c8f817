/*
 * View command that turns the map's button into the route button.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointMapView$$State$MakeFabRouteCommand extends ViewCommand<RecipientPointMapView> {
    

    final RecipientPointMapViewState viewState;

    public DetailRecipientPointMapView$$State$MakeFabRouteCommand(RecipientPointMapViewState viewState) {
        // AddToEndSingleStrategy keeps one queued copy at the end of the queue, so a view that
        // attaches later replays it once.
        super("makeFabRoute", AddToEndSingleStrategy.class);
        this.viewState = viewState;  
    }

    @Override
    public void apply(RecipientPointMapView mvpView) {
        mvpView.makeFabRoute();
    }
}
