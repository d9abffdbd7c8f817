/*
 * Relays the dialog's four view calls to attached views and keeps each one in a replay queue. Each
 * method records its command first and returns early when no view is attached; otherwise it calls
 * every view and finishes the command. All four commands use AddToEndSingleStrategy, so the queue
 * holds at most one command of each kind.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class OneDeliveryAddressMessageViewState extends MvpViewState<OneDeliveryAddressMessageMvpView> implements OneDeliveryAddressMessageMvpView {
   @Override
   public final void setTitle(String text) {
      OneDeliveryAddressMessageView$$State$SetTitleCommand setTitleCommand = new OneDeliveryAddressMessageView$$State$SetTitleCommand(text);
      this.viewCommands.beforeApply(setTitleCommand);
      // A title set before any view attaches is kept and replayed when one does.
      if(this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         OneDeliveryAddressMessageMvpView view = (OneDeliveryAddressMessageMvpView)iterator.next();
         view.setTitle(text);
      }

      this.viewCommands.afterApply(setTitleCommand);
   }

   @Override
   public final void exit() {
      OneDeliveryAddressMessageView$$State$ExitCommand exitCommand = new OneDeliveryAddressMessageView$$State$ExitCommand();
      this.viewCommands.beforeApply(exitCommand);
      // Exit is queued even with no view attached, and it stays queued after running, so each
      // later attach replays it.
      if(this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         OneDeliveryAddressMessageMvpView view = (OneDeliveryAddressMessageMvpView)iterator.next();
         view.exit();
      }

      this.viewCommands.afterApply(exitCommand);
   }

   @Override
   public final void setButtonText(String text) {
      OneDeliveryAddressMessageView$$State$SetButtonTextCommand setButtonTextCommand = new OneDeliveryAddressMessageView$$State$SetButtonTextCommand(text);
      this.viewCommands.beforeApply(setButtonTextCommand);
      // Button text queued here is what an attaching view first shows.
      if(this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         OneDeliveryAddressMessageMvpView view = (OneDeliveryAddressMessageMvpView)iterator.next();
         view.setButtonText(text);
      }

      this.viewCommands.afterApply(setButtonTextCommand);
   }

   @Override
   public final void setText(String text) {
      OneDeliveryAddressMessageView$$State$SetTextCommand setTextCommand = new OneDeliveryAddressMessageView$$State$SetTextCommand(text);
      this.viewCommands.beforeApply(setTextCommand);
      // Body text waits in the queue for a view when none is attached.
      if(this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         OneDeliveryAddressMessageMvpView view = (OneDeliveryAddressMessageMvpView)iterator.next();
         view.setText(text);
      }

      this.viewCommands.afterApply(setTextCommand);
   }
}
