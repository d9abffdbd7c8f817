/*
 * Stands in for every attached OrderCancelView. Each interface call becomes a command object, is
 * passed to the inherited viewCommands queue, is sent to each view in the inherited views
 * collection, and is then reported back to the queue as applied. The command is queued before the
 * check for attached views, so a call made while no screen is attached is not dropped; whether it
 * is kept and replayed later depends on that command's strategy. Every method here follows the
 * same four steps and differs only in the command type and the argument it carries.
 */
package ru.mibetec.client.ui.cancel_order;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;

import app.dialog.AlertMessage;

public final class OrderCancelViewState extends MvpViewState implements OrderCancelView {
   @Override
   public final void disableOkButton() {
      // The command records the call and any argument so the queue can later apply the same call
      // to a view that was not attached yet.
      OrderCancelView$$State$DisableOkButtonCommand command = new OrderCancelView$$State$DisableOkButtonCommand(this);
      // beforeApply must run before the view check so the command is recorded even when nothing is
      // attached to receive it now.
      this.viewCommands.beforeApply(command);
      // With no view attached the method ends here and afterApply never runs, so the queued
      // command is the only record of the call.
      if (this.hasNotView()) {
         return;
      }

      // Attached views get the call directly rather than through the command's apply method, so
      // each view runs it once during this call.
      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((OrderCancelView)iterator.next()).disableOkButton();
      }

      // afterApply runs only after every attached view has been updated, letting the command's
      // strategy adjust the queue once delivery is complete.
      this.viewCommands.afterApply(command);
   }

   @Override
   public final void enableOkButton() {
      // Uses a separate command type from disableOkButton, so enabling and disabling are recorded
      // as different entries in the queue.
      OrderCancelView$$State$EnableOkButtonCommand command = new OrderCancelView$$State$EnableOkButtonCommand(this);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((OrderCancelView)iterator.next()).enableOkButton();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void hideLoading() {
      // The loading indicator has separate hide and show commands, so the queue holds each call
      // under its own type.
      OrderCancelView$$State$HideLoadingCommand command = new OrderCancelView$$State$HideLoadingCommand(this);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((OrderCancelView)iterator.next()).hideLoading();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void hideOkButton() {
      // Has no argument, unlike showOkButton, so the command records only that the call happened.
      OrderCancelView$$State$HideOkButtonCommand command = new OrderCancelView$$State$HideOkButtonCommand(this);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((OrderCancelView)iterator.next()).hideOkButton();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void hideReasons() {
      // Takes no argument; to show the reasons again, the caller must pass the list to
      // showReasons.
      OrderCancelView$$State$HideReasonsCommand command = new OrderCancelView$$State$HideReasonsCommand(this);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((OrderCancelView)iterator.next()).hideReasons();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void hideText() {
      // The counterpart of showText, recorded under its own command type.
      OrderCancelView$$State$HideTextCommand command = new OrderCancelView$$State$HideTextCommand(this);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((OrderCancelView)iterator.next()).hideText();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void setButtonsVisibility(boolean visible) {
      // The visible flag is passed to the command constructor and to each view, so a later replay
      // can pass the same flag again.
      OrderCancelView$$State$SetButtonsVisibilityCommand command = new OrderCancelView$$State$SetButtonsVisibilityCommand(this, visible);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((OrderCancelView)iterator.next()).setButtonsVisibility(visible);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void setCancelText(String text) {
      // The cancel text goes to the command as well as to the views, so a screen attached later
      // can receive it.
      OrderCancelView$$State$SetCancelTextCommand command = new OrderCancelView$$State$SetCancelTextCommand(this, text);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((OrderCancelView)iterator.next()).setCancelText(text);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void setCommentHint(String hint) {
      // Follows the same sequence as setCancelText; the hint string is passed to the command
      // constructor and then to each view.
      OrderCancelView$$State$SetCommentHintCommand command = new OrderCancelView$$State$SetCommentHintCommand(this, hint);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((OrderCancelView)iterator.next()).setCommentHint(hint);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void setCommentVisible(boolean visible) {
      // Affects only the comment field; setButtonsVisibility uses a separate command and flag.
      OrderCancelView$$State$SetCommentVisibleCommand command = new OrderCancelView$$State$SetCommentVisibleCommand(this, visible);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((OrderCancelView)iterator.next()).setCommentVisible(visible);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void setCourierInfo(CourierInfoState state) {
      // The courier state object is passed unchanged to the command and to every attached view;
      // this class never reads it.
      OrderCancelView$$State$SetCourierInfoStateCommand command = new OrderCancelView$$State$SetCourierInfoStateCommand(this, state);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((OrderCancelView)iterator.next()).setCourierInfo(state);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void setTitle(String title) {
      // The title string is passed to the command for replay and to each attached view.
      OrderCancelView$$State$SetTitleCommand command = new OrderCancelView$$State$SetTitleCommand(this, title);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((OrderCancelView)iterator.next()).setTitle(title);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showAlertMessage(AlertMessage message) {
      // The AlertMessage is passed through without being inspected; its handling is left to each
      // view.
      OrderCancelView$$State$ShowAlertMessageCommand command = new OrderCancelView$$State$ShowAlertMessageCommand(this, message);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((OrderCancelView)iterator.next()).showAlertMessage(message);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showErrorMessage(String message) {
      // The error text uses its own command type, separate from showSuccessMessage and
      // showAlertMessage.
      OrderCancelView$$State$ShowErrorMessageCommand command = new OrderCancelView$$State$ShowErrorMessageCommand(this, message);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((OrderCancelView)iterator.next()).showErrorMessage(message);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showLoading() {
      // Follows the same sequence as hideLoading; it records the call under a separate command
      // type.
      OrderCancelView$$State$ShowLoadingCommand command = new OrderCancelView$$State$ShowLoadingCommand(this);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((OrderCancelView)iterator.next()).showLoading();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showOkButton(String text) {
      // The label text is passed to the command and to the views, so a later replay can show the
      // button with the same label.
      OrderCancelView$$State$ShowOkButtonCommand command = new OrderCancelView$$State$ShowOkButtonCommand(this, text);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((OrderCancelView)iterator.next()).showOkButton(text);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showReasons(List reasons) {
      OrderCancelView$$State$ShowReasonsCommand command = new OrderCancelView$$State$ShowReasonsCommand(this, reasons);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((OrderCancelView)iterator.next()).showReasons(reasons);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showSuccessMessage(String message) {
      // The success text uses a separate command type from the error message.
      OrderCancelView$$State$ShowSuccessMessageCommand command = new OrderCancelView$$State$ShowSuccessMessageCommand(this, message);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((OrderCancelView)iterator.next()).showSuccessMessage(message);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showText(String text) {
      // The text passed here goes to the command constructor and to each attached view.
      OrderCancelView$$State$ShowTextCommand command = new OrderCancelView$$State$ShowTextCommand(this, text);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((OrderCancelView)iterator.next()).showText(text);
      }

      this.viewCommands.afterApply(command);
   }
}
