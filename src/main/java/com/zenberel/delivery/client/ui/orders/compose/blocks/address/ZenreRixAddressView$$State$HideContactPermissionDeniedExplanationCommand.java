/*
 * Argument-free command that, when applied, calls hideContactPermissionDeniedExplanation on the
 * view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixAddressView$$State$HideContactPermissionDeniedExplanationCommand extends ViewCommand<ZenreRixAddressView> {
    public ZenreRixAddressView$$State$HideContactPermissionDeniedExplanationCommand(ZenreRixAddressViewState viewState) {
      // Run once and then removed, so a later reattach does not hide the explanation again.
      super("hideContactPermissionDeniedExplanation", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ZenreRixAddressView mvpView) {
      mvpView.hideContactPermissionDeniedExplanation();
    }
}
