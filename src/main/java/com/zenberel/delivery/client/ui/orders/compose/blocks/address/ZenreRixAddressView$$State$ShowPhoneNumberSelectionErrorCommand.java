/*
 * Carries one error message for showPhoneNumberSelectionError and passes it to the view when
 * applied.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixAddressView$$State$ShowPhoneNumberSelectionErrorCommand extends ViewCommand<ZenreRixAddressView> {
    public final String errorMessage;

    public ZenreRixAddressView$$State$ShowPhoneNumberSelectionErrorCommand(ZenreRixAddressViewState viewState, String errorMessage) {
      // Run once then removed, so the error does not reappear when a view attaches again.
      super("showPhoneNumberSelectionError", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
    }

    @Override
    public void apply(ZenreRixAddressView mvpView) {
      mvpView.showPhoneNumberSelectionError(this.errorMessage);
    }
}
