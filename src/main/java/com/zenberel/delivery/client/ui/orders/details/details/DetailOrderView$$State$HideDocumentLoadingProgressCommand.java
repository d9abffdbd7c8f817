/*
 * Tells the view to hide the document loading progress indicator. AddToEndSingleStrategy keeps
 * just the latest copy of this command in the queue, so a view attached after loading ends also
 * starts with the indicator hidden.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideDocumentLoadingProgressCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideDocumentLoadingProgressCommand(DetailOrderViewState viewState) {
        super("hideDocumentLoadingProgress", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideDocumentLoadingProgress();
    }
}
