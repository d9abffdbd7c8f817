/*
 * Sits between a presenter and its SwitchOptionViews. Each setViewModel call is wrapped in a
 * command and registered with viewCommands. It is then forwarded to every attached view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public final class SwitchOptionViewState extends MvpViewState implements SwitchOptionView {

   @Override
   public final void setViewModel(ZenreRixSwitchViewModel model) {
      ViewCommand mvpViewCommand = new ZenreRixSwitchView$$State$SetViewModelCommand(this, model);
      // The command is registered before the view check, so a model sent while no view is attached
      // is still replayed to the next view that attaches.
      this.viewCommands.beforeApply(mvpViewCommand);

      if(this.hasNotView()) {
         return;
      }

      for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
         SwitchOptionView view = (SwitchOptionView) iterator.next();
         view.setViewModel(model);
      }

      this.viewCommands.afterApply(mvpViewCommand);
   }

}
