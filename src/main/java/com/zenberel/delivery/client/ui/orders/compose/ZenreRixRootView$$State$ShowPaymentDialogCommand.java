/*
 * Asks ZenreRixRootView to show the payment dialog under OneExecutionStateStrategy. The command
 * runs once on an attached view and is then removed, so a view that reattaches does not open the
 * dialog again.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixRootView$$State$ShowPaymentDialogCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$ShowPaymentDialogCommand(ZenreRixRootViewState viewState) {
        super("showPaymentDialog", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.showPaymentDialog();
    }
}
