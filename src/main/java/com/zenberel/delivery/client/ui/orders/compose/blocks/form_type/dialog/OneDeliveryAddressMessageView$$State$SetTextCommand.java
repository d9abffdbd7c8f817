/*
 * Captures a setText call for the dialog body. Only the newest queued text survives under
 * AddToEndSingleStrategy, and it is replayed onto views that attach later.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OneDeliveryAddressMessageView$$State$SetTextCommand extends ViewCommand<OneDeliveryAddressMessageMvpView> {
   public final String text;

   public OneDeliveryAddressMessageView$$State$SetTextCommand(String text) {
      super("setText", AddToEndSingleStrategy.class);
      this.text = text;
   }

   @Override
   public void apply(OneDeliveryAddressMessageMvpView mvpView) {
      mvpView.setText(this.text);
   }
}
