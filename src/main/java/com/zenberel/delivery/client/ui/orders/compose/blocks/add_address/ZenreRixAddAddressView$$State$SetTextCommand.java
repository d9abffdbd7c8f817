/*
 * Captures one setText call and its text so the view state can replay it; apply forwards that text
 * to a view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixAddAddressView$$State$SetTextCommand extends ViewCommand<ZenreRixAddAddressView> {
   public final String text;

   public ZenreRixAddAddressView$$State$SetTextCommand(ZenreRixAddAddressViewState viewState, String text) {
      // AddToEndSingle keeps only the newest setText command queued.
      super("setText", AddToEndSingleStrategy.class);
      this.text = text;
   }

   @Override
   public void apply(ZenreRixAddAddressView mvpView) {
      mvpView.setText(this.text);
   }
}
