/*
 * Carries status text and a background resource id to DetailOrderView.setOrderStatus.
 * AddToEndSingleStrategy keeps only the newest command of this kind queued, so a view attached
 * later gets the text and id from the same latest call.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$SetOrderStatusCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$SetOrderStatusCommand(DetailOrderViewState viewState, String statusText, int backgroundResId) {
        super("setOrderStatus", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.statusText = statusText;
        this.backgroundResId = backgroundResId;
    }

    final DetailOrderViewState viewState;
    public final String statusText;
    public final int backgroundResId;

    @Override
    public void apply(DetailOrderView object) {
        // The view method takes the resource id first and the text second, the reverse of the
        // constructor order.
        object.setOrderStatus(backgroundResId, statusText);
    }
}
