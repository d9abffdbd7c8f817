/*
 * Sends a buyout error message to ZenreRixRootView under OneExecutionStateStrategy. The command
 * waits in the view state until a view is attached, runs once, and is then removed, so a view that
 * reattaches does not show the error again.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixRootView$$State$DisplayBuyoutErrorCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;
    public final String message;

    public ZenreRixRootView$$State$DisplayBuyoutErrorCommand(ZenreRixRootViewState viewState, String message) {
        super("displayBuyoutError", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.message = message;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        // The message is passed unchanged; a null given to the constructor reaches
        // displayBuyoutError as null.
        view.displayBuyoutError(message);
    }
}
