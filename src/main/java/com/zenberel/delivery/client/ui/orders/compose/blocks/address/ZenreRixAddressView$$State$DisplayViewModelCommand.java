/*
 * Stores the latest view model for the address block and hands it to a view in apply.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixAddressView$$State$DisplayViewModelCommand extends ViewCommand<ZenreRixAddressView> {
    public final ZenreRixAddressViewModel viewModel;

    public ZenreRixAddressView$$State$DisplayViewModelCommand(ZenreRixAddressViewState viewState, ZenreRixAddressViewModel viewModel) {
      // AddToEndSingle replaces any earlier displayViewModel command, so a reattached view sees
      // only the newest model.
      super("displayViewModel", AddToEndSingleStrategy.class);
      this.viewModel = viewModel;
    }

    @Override
    public void apply(ZenreRixAddressView mvpView) {
      mvpView.displayViewModel(this.viewModel);
    }
}
