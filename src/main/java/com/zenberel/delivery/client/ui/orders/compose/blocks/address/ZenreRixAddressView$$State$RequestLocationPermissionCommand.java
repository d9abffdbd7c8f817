package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixAddressView$$State$RequestLocationPermissionCommand extends ViewCommand<ZenreRixAddressView> {
    public ZenreRixAddressView$$State$RequestLocationPermissionCommand(ZenreRixAddressViewState viewState) {
      // This uses OneExecution. It is applied once, to the next attached view, and is then
      // removed from the state.
      super("requestLocationPermission", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ZenreRixAddressView mvpView) {
      mvpView.requestLocationPermission();
    }
}
