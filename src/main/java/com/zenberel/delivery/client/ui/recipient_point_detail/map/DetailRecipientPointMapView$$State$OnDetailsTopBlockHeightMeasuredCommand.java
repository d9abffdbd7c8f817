/*
 * View command that passes the measured height of the details top block to the map view.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailRecipientPointMapView$$State$OnDetailsTopBlockHeightMeasuredCommand extends ViewCommand<RecipientPointMapView> {
    public final int height;

    final RecipientPointMapViewState viewState;

    public DetailRecipientPointMapView$$State$OnDetailsTopBlockHeightMeasuredCommand(RecipientPointMapViewState viewState, int height) {
        // OneExecutionStateStrategy hands the height over once. It waits in the queue if no view
        // is attached and is removed after it is applied.
        super("onDetailsTopBlockHeightMeasured", OneExecutionStateStrategy.class);
        this.viewState = viewState; this.height = height; 
    }

    @Override
    public void apply(RecipientPointMapView mvpView) {
        mvpView.onDetailsTopBlockHeightMeasured(height);
    }
}
