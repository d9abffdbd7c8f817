/*
 * Sends a submit error to ZenreRixRootView under OneExecutionStateStrategy, pairing the message
 * with a snackbar action config. The command runs once on an attached view and is then removed, so
 * a view that reattaches does not show the error again.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import app.snackbar.SnackbarActionConfig;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixRootView$$State$DisplaySubmitOrderErrorCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;
    public final String message;
    public final SnackbarActionConfig action;

    public ZenreRixRootView$$State$DisplaySubmitOrderErrorCommand(ZenreRixRootViewState viewState, String message, SnackbarActionConfig action) {
        super("displaySubmitOrderError", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.message = message;
        this.action = action;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        // The message and action reach the view together in one call, so they cannot be shown out
        // of step.
        view.displaySubmitOrderError(message, action);
    }
}
