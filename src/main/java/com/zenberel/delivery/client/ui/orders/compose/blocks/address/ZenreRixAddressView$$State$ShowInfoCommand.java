/*
 * Delivers one info text to the view through showInfo.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixAddressView$$State$ShowInfoCommand extends ViewCommand<ZenreRixAddressView> {
    public final String text;

    public ZenreRixAddressView$$State$ShowInfoCommand(ZenreRixAddressViewState viewState, String text) {
      // Removed after its single execution, so the same text is not shown again after a reattach.
      super("showInfo", OneExecutionStateStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(ZenreRixAddressView mvpView) {
      mvpView.showInfo(this.text);
    }
}
