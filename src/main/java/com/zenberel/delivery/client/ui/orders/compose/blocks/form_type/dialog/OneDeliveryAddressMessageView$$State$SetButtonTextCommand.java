/*
 * Captures a setButtonText call. AddToEndSingleStrategy keeps only the newest button label queued,
 * so a view attaching later shows the last label set.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OneDeliveryAddressMessageView$$State$SetButtonTextCommand extends ViewCommand<OneDeliveryAddressMessageMvpView> {
   public final String text;

   public OneDeliveryAddressMessageView$$State$SetButtonTextCommand(String text) {
      super("setButtonText", AddToEndSingleStrategy.class);
      this.text = text;
   }

   @Override
   public void apply(OneDeliveryAddressMessageMvpView mvpView) {
      mvpView.setButtonText(this.text);
   }
}
