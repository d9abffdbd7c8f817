/*
 * Each of the three view calls becomes a command that is registered with viewCommands, passed to
 * every attached view, and then closed with afterApply. The two selection commands use
 * OneExecutionStateStrategy, while the view model command uses AddToEndSingleStrategy, so they
 * stay queued for different lengths of time.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public final class TransportAndWeightViewState extends MvpViewState implements TransportAndWeightView {

   @Override
   public final void displayWeightSelection(String title, List items) {
      ViewCommand mvpViewCommand = new ZenreRixTransportAndWeightView$$State$DisplayWeightSelectionCommand(this, title, items);
      this.viewCommands.beforeApply(mvpViewCommand);

      // With no view attached, the method returns before afterApply. A selection command then
      // stays queued and runs once when a view attaches.
      if(this.hasNotView()) {
         return;
      }

      for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
         TransportAndWeightView view = (TransportAndWeightView) iterator.next();
         view.displayWeightSelection(title, items);
      }

      // For a one-execution command, afterApply removes it from the queue after the views have
      // shown it, so the list is not shown again when a view reattaches.
      this.viewCommands.afterApply(mvpViewCommand);
   }

   @Override
   public final void displayTransportTypeSelection(String title, List items) {
      ViewCommand mvpViewCommand = new ZenreRixTransportAndWeightView$$State$DisplayTransportTypeSelectionCommand(this, title, items);
      this.viewCommands.beforeApply(mvpViewCommand);

      if(this.hasNotView()) {
         return;
      }

      for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
         TransportAndWeightView view = (TransportAndWeightView) iterator.next();
         view.displayTransportTypeSelection(title, items);
      }

      this.viewCommands.afterApply(mvpViewCommand);
   }

   @Override
   public final void displayViewModel(ZenreRixTransportAndWeightViewModel viewModel) {
      // Registering this replaces any earlier queued view model, so a reattached view receives
      // only the newest one.
      ViewCommand mvpViewCommand = new ZenreRixTransportAndWeightView$$State$DisplayViewModelCommand(this, viewModel);
      this.viewCommands.beforeApply(mvpViewCommand);

      if(this.hasNotView()) {
         return;
      }

      for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
         TransportAndWeightView view = (TransportAndWeightView) iterator.next();
         view.displayViewModel(viewModel);
      }

      this.viewCommands.afterApply(mvpViewCommand);
   }

}
