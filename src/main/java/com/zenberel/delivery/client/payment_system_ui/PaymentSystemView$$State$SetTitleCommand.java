/*
 * Carries one setTitle call. With AddToEndSingleStrategy only the newest title stays queued, so a
 * view that attaches after several titles were set shows just the last one.
 */
package com.zenberel.delivery.client.payment_system_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PaymentSystemView$$State$SetTitleCommand extends ViewCommand<PaymentSystemView> {
    final PaymentSystemViewState viewState;
    public final String title;

    public PaymentSystemView$$State$SetTitleCommand(PaymentSystemViewState viewState, String title) {
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.title = title;
    }

    @Override
    public void apply(PaymentSystemView mvpView) {
        mvpView.setTitle(title);
    }
}
