/*
 * Keeps an openExternal call together with its URL. The one-execution strategy holds it until a
 * view receives it once, then removes it.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixPaymentView$$State$OpenExternalCommand extends ViewCommand<ZenreRixPaymentMvpView> {
    public final String url;

    public ZenreRixPaymentView$$State$OpenExternalCommand(String url) {
        super("openExternal", OneExecutionStateStrategy.class);
        this.url = url;
    }

    @Override
    public void apply(ZenreRixPaymentMvpView mvpView) {
        mvpView.openExternal(url);
    }
}
