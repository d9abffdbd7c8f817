/*
 * Carries the AddressSelectionParameters for one openAddressSelectionScreen call and passes them
 * unchanged to the view when applied.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.model.compose_order.local.AddressSelectionParameters;

public class ZenreRixAddressView$$State$OpenAddressSelectionScreenCommand extends ViewCommand<ZenreRixAddressView> {
    public final AddressSelectionParameters addressSelectionParameters;

    public ZenreRixAddressView$$State$OpenAddressSelectionScreenCommand(ZenreRixAddressViewState viewState, AddressSelectionParameters addressSelectionParameters) {
      // One-execution keeps it only until a view runs it, so a view reattaching afterwards does
      // not open the selection screen again.
      super("openAddressSelectionScreen", OneExecutionStateStrategy.class);
      this.addressSelectionParameters = addressSelectionParameters;
    }

    @Override
    public void apply(ZenreRixAddressView mvpView) {
      mvpView.openAddressSelectionScreen(this.addressSelectionParameters);
    }
}
