/*
 * Sends a promo code message to ZenreRixRootView.displayPromoCodeAppliedMessage under
 * OneExecutionStateStrategy. The command waits until a view is attached, runs once, and is then
 * removed, so the message is not shown again when a view reattaches.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixRootView$$State$DisplayPromoCodeAppliedMessageCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;
    public final String message;

    public ZenreRixRootView$$State$DisplayPromoCodeAppliedMessageCommand(ZenreRixRootViewState viewState, String message) {
        super("displayPromoCodeAppliedMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.message = message;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        // The string is passed exactly as the constructor received it.
        view.displayPromoCodeAppliedMessage(message);
    }
}
