/*
 * Records an exit request. Under AddToEndSingleStrategy it stays queued after running, so a view
 * that reattaches later receives exit again.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OneDeliveryAddressMessageView$$State$ExitCommand extends ViewCommand<OneDeliveryAddressMessageMvpView> {
   public OneDeliveryAddressMessageView$$State$ExitCommand() {
      super("exit", AddToEndSingleStrategy.class);
   }

   @Override
   public void apply(OneDeliveryAddressMessageMvpView mvpView) {
      mvpView.exit();
   }
}
