/*
 * Command with no data; applying it calls requestReadContactsPermission on the view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixAddressView$$State$RequestReadContactsPermissionCommand extends ViewCommand<ZenreRixAddressView> {
    public ZenreRixAddressView$$State$RequestReadContactsPermissionCommand(ZenreRixAddressViewState viewState) {
      // If no view is attached it waits in the state, then runs once on the next one.
      super("requestReadContactsPermission", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ZenreRixAddressView mvpView) {
      mvpView.requestReadContactsPermission();
    }
}
