/*
 * Sits between the presenter and any attached views. Each displayText call is recorded as a
 * command before any view sees it, so a view that attaches later still receives the latest text.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class ZenreRixFixedInsuranceViewState extends MvpViewState<ZenreRixFixedInsuranceMvpView> implements ZenreRixFixedInsuranceMvpView {
   @Override
   public final void displayText(String title, String messageHtml) {
      ZenreRixFixedInsuranceView$$State$DisplayTextCommand displayTextCommand = new ZenreRixFixedInsuranceView$$State$DisplayTextCommand(title, messageHtml);
      this.viewCommands.beforeApply(displayTextCommand);
      // With no view attached, the command stays queued and is replayed when a view attaches.
      if(this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixFixedInsuranceMvpView view = (ZenreRixFixedInsuranceMvpView)iterator.next();
         view.displayText(title, messageHtml);
      }

      this.viewCommands.afterApply(displayTextCommand);
   }
}
