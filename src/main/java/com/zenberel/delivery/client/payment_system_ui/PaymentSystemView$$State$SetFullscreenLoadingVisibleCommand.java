/*
 * Carries one setFullscreenLoadingVisible call. AddToEndSingleStrategy keeps only the latest
 * command of this kind, so after calls with true and then false, a view that attaches afterwards
 * receives only false.
 */
package com.zenberel.delivery.client.payment_system_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PaymentSystemView$$State$SetFullscreenLoadingVisibleCommand extends ViewCommand<PaymentSystemView> {
    final PaymentSystemViewState viewState;
    public final boolean visible;

    public PaymentSystemView$$State$SetFullscreenLoadingVisibleCommand(PaymentSystemViewState viewState, boolean visible) {
        super("setFullscreenLoadingVisible", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.visible = visible;
    }

    @Override
    public void apply(PaymentSystemView mvpView) {
        mvpView.setFullscreenLoadingVisible(visible);
    }
}
