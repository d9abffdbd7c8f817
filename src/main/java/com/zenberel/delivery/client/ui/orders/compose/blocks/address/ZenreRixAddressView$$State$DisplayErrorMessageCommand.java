/*
 * Holds one displayErrorMessage call with its message and duplicate flag so the view state can
 * deliver it; apply passes both to the view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixAddressView$$State$DisplayErrorMessageCommand extends ViewCommand<ZenreRixAddressView> {
    public final String errorMessage;
    public final boolean forbidDuplicates;

    public ZenreRixAddressView$$State$DisplayErrorMessageCommand(ZenreRixAddressViewState viewState, String errorMessage, boolean forbidDuplicates) {
      // One-execution: dropped from the state once a view has shown it.
      super("displayErrorMessage", OneExecutionStateStrategy.class);
      this.errorMessage = errorMessage;
      this.forbidDuplicates = forbidDuplicates;
    }

    @Override
    public void apply(ZenreRixAddressView mvpView) {
      mvpView.displayErrorMessage(this.errorMessage, this.forbidDuplicates);
    }
}
