/*
 * Sends setText to each attached view and keeps it as a command, so views attached later receive
 * the latest text.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class ZenreRixAddAddressViewState extends MvpViewState<ZenreRixAddAddressView> implements ZenreRixAddAddressView {
   @Override
   public final void setText(String text) {
      ZenreRixAddAddressView$$State$SetTextCommand command = new ZenreRixAddAddressView$$State$SetTextCommand(this, text);
      // Queued before the no-view check, so text set while detached still reaches the next view.
      this.viewCommands.beforeApply(command);
      if (hasNotView())
         return;

      Iterable<ZenreRixAddAddressView> attachedViews = this.views;
      Iterator<ZenreRixAddAddressView> iterator = attachedViews.iterator();

      while(true) {
         if (!iterator.hasNext()) {
            // Reached once every view has the text.
            this.viewCommands.afterApply(command);
            break;
         }

         ZenreRixAddAddressView view = iterator.next();
         view.setText(text);
      }
   }
}
