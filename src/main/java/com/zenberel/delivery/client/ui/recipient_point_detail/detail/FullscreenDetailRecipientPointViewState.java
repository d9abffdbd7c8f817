/*
 * Moxy view state for the fullscreen detail view: setOrderName is recorded in the inherited
 * command queue, then forwarded to every attached view, and afterApply runs only when some view
 * received it.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class FullscreenDetailRecipientPointViewState extends MvpViewState implements FullscreenDetailRecipientPointView {
   @Override
   public final void setOrderName(String orderName) {
      // orderName is captured in the command so a view that attaches later can be given the same
      // name on replay.
      FullscreenDetailRecipientPointView$$State$SetOrderNameCommand command = new FullscreenDetailRecipientPointView$$State$SetOrderNameCommand(this, orderName);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            FullscreenDetailRecipientPointView view = (FullscreenDetailRecipientPointView)iterator.next();
            view.setOrderName(orderName);
         }

         this.viewCommands.afterApply(command);
      }
   }
}
