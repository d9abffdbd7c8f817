/*
 * Carries a loadUrl call with the payment URL. AddToEndSingleStrategy keeps the latest one queued,
 * so a recreated view loads that same URL again when it attaches.
 */
package com.zenberel.delivery.client.payment_system_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PaymentSystemView$$State$StartPaymentFlowCommand extends ViewCommand<PaymentSystemView> {
    final PaymentSystemViewState viewState;
    public final String url;

    public PaymentSystemView$$State$StartPaymentFlowCommand(PaymentSystemViewState viewState, String url) {
        super("loadUrl", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.url = url;
    }

    @Override
    public void apply(PaymentSystemView mvpView) {
        mvpView.loadUrl(url);
    }
}
