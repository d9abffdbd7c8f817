/*
 * Stores the parameterless navigateTopUp call. Under the one-execution strategy it is applied to a
 * view once, even if it was queued while no view was attached.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixPaymentView$$State$NavigateTopUpCommand extends ViewCommand<ZenreRixPaymentMvpView> {
    public ZenreRixPaymentView$$State$NavigateTopUpCommand() {
        super("navigateTopUp", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ZenreRixPaymentMvpView mvpView) {
        mvpView.navigateTopUp();
    }
}
