/*
 * View command that appends a text to the map popup.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailRecipientPointMapView$$State$AppendPopupCommand extends ViewCommand<RecipientPointMapView> {
    public final String text;

    final RecipientPointMapViewState viewState;

    public DetailRecipientPointMapView$$State$AppendPopupCommand(RecipientPointMapViewState viewState, String text) {
        // OneExecutionStateStrategy applies it once. With no view attached it waits in the queue,
        // and after delivery it is removed, so a later reattach does not append the same text
        // again.
        super("appendPopup", OneExecutionStateStrategy.class);
        this.viewState = viewState; this.text = text; 
    }

    @Override
    public void apply(RecipientPointMapView mvpView) {
        mvpView.appendPopup(text);
    }
}
