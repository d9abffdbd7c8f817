/*
 * Carries an order id and the popupsAllowed flag so the view state can deliver one navigation to
 * the order details screen.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ComposeBuyoutOrderWebView$$State$OpenOrderDetailsCommand extends ViewCommand<ComposeBuyoutOrderWebMvpView> {
    final ComposeBuyoutOrderWebViewState viewState;
    public final long orderId;
    public final boolean popupsAllowed;

    public ComposeBuyoutOrderWebView$$State$OpenOrderDetailsCommand(ComposeBuyoutOrderWebViewState viewState, long orderId, boolean popupsAllowed) {
        // With OneExecutionStateStrategy the command stays queued while no view is attached and is
        // removed after its first application, so a later reattach does not open the details
        // again.
        super("openOrderDetails", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.orderId = orderId;
        this.popupsAllowed = popupsAllowed;
    }

    @Override
    public void apply(ComposeBuyoutOrderWebMvpView mvpView) {
        mvpView.openOrderDetails(this.orderId, this.popupsAllowed);
    }
}
