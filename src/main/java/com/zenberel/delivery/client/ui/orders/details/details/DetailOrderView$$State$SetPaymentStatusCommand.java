/*
 * Carries a payment status text to DetailOrderView.setPaymentStatus. AddToEndSingleStrategy keeps
 * one queued command of this kind, so a view that attaches later receives only the most recent
 * text.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$SetPaymentStatusCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$SetPaymentStatusCommand(DetailOrderViewState viewState, String text) {
        super("setPaymentStatus", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final DetailOrderViewState viewState;
    public final String text;

    @Override
    public void apply(DetailOrderView object) {
        object.setPaymentStatus(text);
    }
}
