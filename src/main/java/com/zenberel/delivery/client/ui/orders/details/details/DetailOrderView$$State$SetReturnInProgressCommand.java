/*
 * Carries a status text to DetailOrderView.setReturnInProgress. Under AddToEndSingleStrategy a
 * newer command of this kind supersedes the queued one, and that remaining command is replayed
 * once to each view that attaches afterwards.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$SetReturnInProgressCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$SetReturnInProgressCommand(DetailOrderViewState viewState, String statusText) {
        super("setReturnInProgress", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.statusText = statusText;
    }

    final DetailOrderViewState viewState;
    public final String statusText;

    @Override
    public void apply(DetailOrderView object) {
        object.setReturnInProgress(statusText);
    }
}
