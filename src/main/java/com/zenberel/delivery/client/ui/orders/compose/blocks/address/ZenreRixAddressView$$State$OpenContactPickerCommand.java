/*
 * Command with no data; applying it calls openContactPicker on the view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixAddressView$$State$OpenContactPickerCommand extends ViewCommand<ZenreRixAddressView> {
    public ZenreRixAddressView$$State$OpenContactPickerCommand(ZenreRixAddressViewState viewState) {
      // Once executed it leaves the state, so it never repeats on reattach.
      super("openContactPicker", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ZenreRixAddressView mvpView) {
      mvpView.openContactPicker();
    }
}
