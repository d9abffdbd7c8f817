/*
 * Stores a displaySuccessMessage call and its text as a command. apply replays it on a view, and
 * the one-execution strategy removes it once it has been delivered.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixPaymentView$$State$DisplaySuccessMessageCommand extends ViewCommand<ZenreRixPaymentMvpView> {
    public final String message;

    public ZenreRixPaymentView$$State$DisplaySuccessMessageCommand(String message) {
        super("displaySuccessMessage", OneExecutionStateStrategy.class);
        this.message = message;
    }

    @Override
    public void apply(ZenreRixPaymentMvpView mvpView) {
        mvpView.displaySuccessMessage(message);
    }
}
