/*
 * Command without data that calls openPermissionSettings on the view when applied.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixAddressView$$State$OpenPermissionSettingsCommand extends ViewCommand<ZenreRixAddressView> {
    public ZenreRixAddressView$$State$OpenPermissionSettingsCommand(ZenreRixAddressViewState viewState) {
      // Executed once and then dropped, so a recreated view does not repeat it.
      super("openPermissionSettings", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ZenreRixAddressView mvpView) {
      mvpView.openPermissionSettings();
    }
}
