package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixAddressView$$State$RequestLocationPermissionCommand extends ViewCommand<ZenreRixAddressView> {
    public ZenreRixAddressView$$State$RequestLocationPermissionCommand(ZenreRixAddressViewState viewState) {
      // Unlike the contacts request, this uses AddToEndSingle. It stays in the state and is
      // replayed to each view that attaches.
      super("requestLocationPermission", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(ZenreRixAddressView mvpView) {
      mvpView.requestLocationPermission();
    }
}
