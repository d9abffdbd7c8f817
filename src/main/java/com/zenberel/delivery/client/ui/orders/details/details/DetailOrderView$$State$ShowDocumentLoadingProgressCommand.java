/*
 * Tells the view to show the document loading progress indicator. Only the newest copy of this
 * command stays queued under AddToEndSingleStrategy, and it is replayed to views that attach while
 * loading is shown.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$ShowDocumentLoadingProgressCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowDocumentLoadingProgressCommand(DetailOrderViewState viewState) {
        super("showDocumentLoadingProgress", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.showDocumentLoadingProgress();
    }
}
