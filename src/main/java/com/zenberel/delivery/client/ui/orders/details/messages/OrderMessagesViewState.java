/*
 * Implements the messages view by turning each setOrderName call into a queued command. Attached
 * views get the name at once, and because of the command's strategy only the newest name is kept
 * for views that attach later.
 */
package com.zenberel.delivery.client.ui.orders.details.messages;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class OrderMessagesViewState extends MvpViewState implements OrderMessagesView {
   @Override
   public void setOrderName(String orderName) {
      OrderMessagesView$$State$SetOrderNameCommand command = new OrderMessagesView$$State$SetOrderNameCommand(this, orderName);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            OrderMessagesView view = (OrderMessagesView)iterator.next();
            view.setOrderName(orderName);
         }

         this.viewCommands.afterApply(command);
      }
   }
}
