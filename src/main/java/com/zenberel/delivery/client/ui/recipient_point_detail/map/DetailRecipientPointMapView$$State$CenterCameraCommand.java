/*
 * View command that asks the map view to center its camera.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailRecipientPointMapView$$State$CenterCameraCommand extends ViewCommand<RecipientPointMapView> {
    

    final RecipientPointMapViewState viewState;

    public DetailRecipientPointMapView$$State$CenterCameraCommand(RecipientPointMapViewState viewState) {
        // OneExecutionStateStrategy delivers it once, holding it only until a view is there, so a
        // view that reattaches later does not re-center again.
        super("centerCamera", OneExecutionStateStrategy.class);
        this.viewState = viewState;  
    }

    @Override
    public void apply(RecipientPointMapView mvpView) {
        mvpView.centerCamera();
    }
}
