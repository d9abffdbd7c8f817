/*
 * Captures a setTitle call. AddToEndSingleStrategy replaces any earlier queued title, so views
 * attaching afterwards receive only the last title given.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OneDeliveryAddressMessageView$$State$SetTitleCommand extends ViewCommand<OneDeliveryAddressMessageMvpView> {
   public final String text;

   public OneDeliveryAddressMessageView$$State$SetTitleCommand(String text) {
      super("setTitle", AddToEndSingleStrategy.class);
      this.text = text;
   }

   @Override
   public void apply(OneDeliveryAddressMessageMvpView mvpView) {
      mvpView.setTitle(this.text);
   }
}
