/*
 * Holds one displayViewModel call for the view state queue. Under AddToEndSingleStrategy a newer
 * view model replaces the queued one, so a reattaching view gets only the latest.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixFormTypeView$$State$DisplayViewModelCommand extends ViewCommand<ZenreRixFormTypeMvpView> {
   public final ZenreRixFormTypeViewModel viewModel;

   public ZenreRixFormTypeView$$State$DisplayViewModelCommand(ZenreRixFormTypeViewModel viewModel) {
      super("displayViewModel", AddToEndSingleStrategy.class);
      this.viewModel = viewModel;
   }

   @Override
   public void apply(ZenreRixFormTypeMvpView mvpView) {
      mvpView.displayViewModel(this.viewModel);
   }
}
