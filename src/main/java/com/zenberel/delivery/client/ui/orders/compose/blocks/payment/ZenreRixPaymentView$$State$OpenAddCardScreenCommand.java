/*
 * Captures the parameterless openAddCardScreen call. It is delivered once to a view and then
 * discarded by its one-execution strategy.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixPaymentView$$State$OpenAddCardScreenCommand extends ViewCommand<ZenreRixPaymentMvpView> {
    public ZenreRixPaymentView$$State$OpenAddCardScreenCommand() {
        super("openAddCardScreen", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ZenreRixPaymentMvpView mvpView) {
        mvpView.openAddCardScreen();
    }
}
