package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Opens the confirmation screen once: the form's view, attached again when the user comes back
 * from it, does not open it again.
 */
public class ZenreRixRootView$$State$OpenOrderConfirmationScreenCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$OpenOrderConfirmationScreenCommand(ZenreRixRootViewState viewState) {
        super("openOrderConfirmationScreen", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.openOrderConfirmationScreen();
    }
}
