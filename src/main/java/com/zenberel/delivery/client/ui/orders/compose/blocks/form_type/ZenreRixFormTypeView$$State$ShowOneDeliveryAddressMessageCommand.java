/*
 * Records a parameterless request to show the one-address message. OneExecutionStateStrategy
 * removes it from the queue once it has run, so the message does not reappear on reattach.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixFormTypeView$$State$ShowOneDeliveryAddressMessageCommand extends ViewCommand<ZenreRixFormTypeMvpView> {
   public ZenreRixFormTypeView$$State$ShowOneDeliveryAddressMessageCommand() {
      super("showOneDeliveryAddressMessage", OneExecutionStateStrategy.class);
   }

   @Override
   public void apply(ZenreRixFormTypeMvpView mvpView) {
      mvpView.showOneDeliveryAddressMessage();
   }
}
