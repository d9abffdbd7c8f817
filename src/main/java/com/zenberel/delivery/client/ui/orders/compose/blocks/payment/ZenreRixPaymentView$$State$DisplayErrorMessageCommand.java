/*
 * Records one displayErrorMessage call with its message so the view state can hold it and replay
 * it through apply. Under the one-execution strategy the command reaches a view once and is then
 * dropped.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixPaymentView$$State$DisplayErrorMessageCommand extends ViewCommand<ZenreRixPaymentMvpView> {
    public final String message;

    public ZenreRixPaymentView$$State$DisplayErrorMessageCommand(String message) {
        super("displayErrorMessage", OneExecutionStateStrategy.class);
        this.message = message;
    }

    @Override
    public void apply(ZenreRixPaymentMvpView mvpView) {
        mvpView.displayErrorMessage(message);
    }
}
