/*
 * Tells the view to hide the download documents button. With AddToEndSingleStrategy a newer copy
 * of this command replaces the queued one, and the remaining copy is replayed to views that attach
 * later.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideDownloadDocumentsButtonCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideDownloadDocumentsButtonCommand(DetailOrderViewState viewState) {
        super("hideDownloadDocumentsButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideDownloadDocumentsButton();
    }
}
