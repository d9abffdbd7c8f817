/*
 * Records a closeRearrangeAddress call as a Moxy view command. Under OneExecutionStateStrategy it
 * is applied once and then dropped from the queue, so a view that attaches later does not close
 * again.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixRearrangeAddressView$$State$CloseRearrangeAddressCommand extends ViewCommand<ZenreRixRearrangeAddressView> {
    public ZenreRixRearrangeAddressView$$State$CloseRearrangeAddressCommand(ZenreRixRearrangeAddressViewState viewState) {
        super("closeRearrangeAddress", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    final ZenreRixRearrangeAddressViewState viewState;

    @Override
    public void apply(ZenreRixRearrangeAddressView mvpView) {
        mvpView.closeRearrangeAddress();
    }
}
