/*
 * Command without data; applying it calls openPermissionJustificationDialog on the view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixAddressView$$State$OpenPermissionJustificationDialogCommand extends ViewCommand<ZenreRixAddressView> {
    public ZenreRixAddressView$$State$OpenPermissionJustificationDialogCommand(ZenreRixAddressViewState viewState) {
      // Queued until a view is present, run once, then removed, so a reattach does not show the
      // dialog a second time.
      super("openPermissionJustificationDialog", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ZenreRixAddressView mvpView) {
      mvpView.openPermissionJustificationDialog();
    }
}
