/*
 * Sends each of the four form type view calls to the attached views while keeping a replay queue.
 * Every method builds its command, lets the queue apply the command's strategy, and stops if no
 * view is attached. Otherwise it calls each view, then lets the queue finish the command.
 * Recording comes first, so a call made while no view is attached is not lost.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;

import ru.mibetec.base.model.order.OrderFormType;

public final class ZenreRixFormTypeViewState extends MvpViewState<ZenreRixFormTypeMvpView> implements ZenreRixFormTypeMvpView {
   @Override
   public final void focusPosition(int position) {
      ZenreRixFormTypeView$$State$FocusPositionCommand focusPositionCommand = new ZenreRixFormTypeView$$State$FocusPositionCommand(position);
      this.viewCommands.beforeApply(focusPositionCommand);
      // Returning here leaves the focus command queued, so the next view to attach is focused at
      // this position.
      if(this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixFormTypeMvpView view = (ZenreRixFormTypeMvpView)iterator.next();
         view.focusPosition(position);
      }

      this.viewCommands.afterApply(focusPositionCommand);
   }

   @Override
   public final void showOneDeliveryAddressMessage() {
      ZenreRixFormTypeView$$State$ShowOneDeliveryAddressMessageCommand showOneDeliveryAddressMessageCommand = new ZenreRixFormTypeView$$State$ShowOneDeliveryAddressMessageCommand();
      this.viewCommands.beforeApply(showOneDeliveryAddressMessageCommand);
      // With no view attached, the one-time message stays queued and is shown when a view
      // attaches. afterApply is what removes a one-time command, so skipping it keeps the message
      // pending.
      if(this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixFormTypeMvpView view = (ZenreRixFormTypeMvpView)iterator.next();
         view.showOneDeliveryAddressMessage();
      }

      // For this one-time command, afterApply drops it from the queue, so views that reattach
      // later do not show the message again.
      this.viewCommands.afterApply(showOneDeliveryAddressMessageCommand);
   }

   @Override
   public final void displayViewModel(ZenreRixFormTypeViewModel viewModel) {
      ZenreRixFormTypeView$$State$DisplayViewModelCommand displayViewModelCommand = new ZenreRixFormTypeView$$State$DisplayViewModelCommand(viewModel);
      this.viewCommands.beforeApply(displayViewModelCommand);
      if(this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixFormTypeMvpView view = (ZenreRixFormTypeMvpView)iterator.next();
         view.displayViewModel(viewModel);
      }

      this.viewCommands.afterApply(displayViewModelCommand);
   }

   @Override
   public final void showSyveVia(OrderFormType selectedFormType, List availableFormTypes, boolean showSelectButton) {
      // The same list instance goes into both the command and each direct view call, so live views
      // and replayed views receive identical data.
      ZenreRixFormTypeView$$State$ShowSyveViaCommand showSyveViaCommand = new ZenreRixFormTypeView$$State$ShowSyveViaCommand(selectedFormType, availableFormTypes, showSelectButton);
      this.viewCommands.beforeApply(showSyveViaCommand);
      if(this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixFormTypeMvpView view = (ZenreRixFormTypeMvpView)iterator.next();
         view.showSyveVia(selectedFormType, availableFormTypes, showSelectButton);
      }

      this.viewCommands.afterApply(showSyveViaCommand);
   }
}
