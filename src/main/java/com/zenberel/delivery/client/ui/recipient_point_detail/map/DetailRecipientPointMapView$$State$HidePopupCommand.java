/*
 * View command that hides the map popup.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailRecipientPointMapView$$State$HidePopupCommand extends ViewCommand<RecipientPointMapView> {
    

    final RecipientPointMapViewState viewState;

    public DetailRecipientPointMapView$$State$HidePopupCommand(RecipientPointMapViewState viewState) {
        // Delivered once through OneExecutionStateStrategy, held in the queue only until a view is
        // attached and then dropped.
        super("hidePopup", OneExecutionStateStrategy.class);
        this.viewState = viewState;  
    }

    @Override
    public void apply(RecipientPointMapView mvpView) {
        mvpView.hidePopup();
    }
}
