/*
 * Carries one setViewModel call and its model, so that SwitchOptionViewState can queue it and
 * apply it to views later.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixSwitchView$$State$SetViewModelCommand extends ViewCommand<SwitchOptionView> {
   public final ZenreRixSwitchViewModel model;

   public ZenreRixSwitchView$$State$SetViewModelCommand(SwitchOptionViewState SwitchOptionViewState, ZenreRixSwitchViewModel model) {
      // Under AddToEndSingleStrategy, only the newest command tagged setViewModel stays queued, so
      // a reattached view gets just the latest model.
      super("setViewModel", AddToEndSingleStrategy.class);
      this.viewState = SwitchOptionViewState;
      this.model = model;
   }

   final SwitchOptionViewState viewState;

   @Override
   public void apply(SwitchOptionView mvpView) {
      mvpView.setViewModel(this.model);
   }
}
