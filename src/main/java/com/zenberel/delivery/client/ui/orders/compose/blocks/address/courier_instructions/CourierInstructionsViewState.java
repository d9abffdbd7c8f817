/*
 * Relays each CourierInstructionsView call from a presenter to any number of attached views. Every
 * method wraps its arguments in its own command object and hands it to the inherited viewCommands
 * queue through beforeApply. Only if a view is attached does it call the same method on each view
 * in the inherited views set, and then it finishes with afterApply. Because the command is queued
 * before that check, a call made while no view is attached is still kept as the queue's strategy
 * for that command allows. All state lives in the inherited views set and viewCommands.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

/**
 * The class and every method are final, so the order of queueing, delivery and afterApply below is
 * fixed for each call.
 */
public final class CourierInstructionsViewState extends MvpViewState implements CourierInstructionsView {

   @Override
   public final void hideCardNumberChangeMessage() {
      // A fresh command object is built on every call, attached or not, so the queue always gets a
      // record of this call.
      CourierInstructionsView$$State$HideCardNumberChangeMessageCommand viewCommand = new CourierInstructionsView$$State$HideCardNumberChangeMessageCommand(this);
      // beforeApply must come before the view check; if it were moved inside the check, calls made
      // while detached would never reach the queue.
      this.viewCommands.beforeApply(viewCommand);
      // hasNotView is true when no view is attached, and then both the delivery loop and
      // afterApply are skipped.
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();
         // Each attached view gets the call in the set's iteration order; with two views attached,
         // hideCardNumberChangeMessage runs twice, once on each.
         while(it.hasNext()) {
            // The raw Iterator forces this cast, so an attached object that is not a
            // CourierInstructionsView would throw ClassCastException here.
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.hideCardNumberChangeMessage();
         }

         // afterApply runs once per call, not once per view, and only after every view was
         // reached; if a view throws, it is skipped and the exception propagates.
         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void setTakingText(String text) {
      CourierInstructionsView$$State$SetTakingTextCommand viewCommand = new CourierInstructionsView$$State$SetTakingTextCommand(this, text);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();
         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.setTakingText(text);
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void setCommentText(String text) {
      CourierInstructionsView$$State$SetCommentTextCommand viewCommand = new CourierInstructionsView$$State$SetCommentTextCommand(this, text);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();
         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.setCommentText(text);
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void showBuyout() {
      CourierInstructionsView$$State$ShowBuyoutCommand viewCommand = new CourierInstructionsView$$State$ShowBuyoutCommand(this);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();
         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.showBuyout();
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void disableCardNumberInput() {
      CourierInstructionsView$$State$DisableCardNumberInputCommand viewCommand = new CourierInstructionsView$$State$DisableCardNumberInputCommand(this);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();
         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.disableCardNumberInput();
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void setBuyoutText(String text) {
      CourierInstructionsView$$State$SetBuyoutTextCommand viewCommand = new CourierInstructionsView$$State$SetBuyoutTextCommand(this, text);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();
         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.setBuyoutText(text);
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void hideMoneyAmountInput() {
      CourierInstructionsView$$State$HideMoneyAmountInputCommand viewCommand = new CourierInstructionsView$$State$HideMoneyAmountInputCommand(this);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();
         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.hideMoneyAmountInput();
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void setCardNumberHint(String text) {
      CourierInstructionsView$$State$SetCardNumberHintCommand viewCommand = new CourierInstructionsView$$State$SetCardNumberHintCommand(this, text);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();
         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.setCardNumberHint(text);
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void showMoneyAmountInput() {
      CourierInstructionsView$$State$ShowMoneyAmountInputCommand viewCommand = new CourierInstructionsView$$State$ShowMoneyAmountInputCommand(this);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();
         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.showMoneyAmountInput();
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void hideBuyout() {
      CourierInstructionsView$$State$HideBuyoutCommand viewCommand = new CourierInstructionsView$$State$HideBuyoutCommand(this);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();
         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.hideBuyout();
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void selectTaking() {
      CourierInstructionsView$$State$SelectTakingCommand viewCommand = new CourierInstructionsView$$State$SelectTakingCommand(this);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();
         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.selectTaking();
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void setCommentError(String text) {
      CourierInstructionsView$$State$SetCommentErrorCommand viewCommand = new CourierInstructionsView$$State$SetCommentErrorCommand(this, text);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();
         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.setCommentError(text);
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void setAmountError(String text) {
      CourierInstructionsView$$State$SetAmountErrorCommand viewCommand = new CourierInstructionsView$$State$SetAmountErrorCommand(this, text);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();
         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.setAmountError(text);
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void hideCardNumberInput() {
      CourierInstructionsView$$State$HideCardNumberInputCommand viewCommand = new CourierInstructionsView$$State$HideCardNumberInputCommand(this);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();
         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.hideCardNumberInput();
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void setAmountText(String text) {
      CourierInstructionsView$$State$SetAmountTextCommand viewCommand = new CourierInstructionsView$$State$SetAmountTextCommand(this, text);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();
         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.setAmountText(text);
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void setCardNumberText(String text) {
      CourierInstructionsView$$State$SetCardNumberTextCommand viewCommand = new CourierInstructionsView$$State$SetCardNumberTextCommand(this, text);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();
         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.setCardNumberText(text);
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void showErrorMessage(String message, boolean show) {
      // Both message and show go into one command, so they stay paired; a call with show false
      // still builds and queues a command.
      CourierInstructionsView$$State$ShowErrorMessageCommand viewCommand = new CourierInstructionsView$$State$ShowErrorMessageCommand(this, message, show);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();
         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            // Every view receives the same two arguments that were stored in the command just
            // built.
            view.showErrorMessage(message, show);
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void hideInstructionsInput() {
      CourierInstructionsView$$State$HideInstructionsInputCommand viewCommand = new CourierInstructionsView$$State$HideInstructionsInputCommand(this);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();
         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.hideInstructionsInput();
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void showSpecialWarning(String warning) {
      CourierInstructionsView$$State$ShowSpecialWarningCommand viewCommand = new CourierInstructionsView$$State$ShowSpecialWarningCommand(this, warning);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();

         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.showSpecialWarning(warning);
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void setTitle(String title) {
      CourierInstructionsView$$State$SetTitleCommand viewCommand = new CourierInstructionsView$$State$SetTitleCommand(this, title);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();

         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.setTitle(title);
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void setInstructionsHint(String instructionsHint) {
      CourierInstructionsView$$State$SetInstructionsHintCommand viewCommand = new CourierInstructionsView$$State$SetInstructionsHintCommand(this, instructionsHint);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();

         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.setInstructionsHint(instructionsHint);
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void exit() {
      CourierInstructionsView$$State$ExitCommand viewCommand = new CourierInstructionsView$$State$ExitCommand(this);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();

         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.exit();
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void setButtonText(String text) {
      CourierInstructionsView$$State$SetButtonTextCommand viewCommand = new CourierInstructionsView$$State$SetButtonTextCommand(this, text);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();

         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.setButtonText(text);
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void setCardNumberError(String text) {
      CourierInstructionsView$$State$SetCardNumberErrorCommand viewCommand = new CourierInstructionsView$$State$SetCardNumberErrorCommand(this, text);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();

         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.setCardNumberError(text);
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void showTaking() {
      CourierInstructionsView$$State$ShowTakingCommand viewCommand = new CourierInstructionsView$$State$ShowTakingCommand(this);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();

         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.showTaking();
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void disableTaking() {
      CourierInstructionsView$$State$DisableTakingCommand viewCommand = new CourierInstructionsView$$State$DisableTakingCommand(this);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();

         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.disableTaking();
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void disableMoneyAmountInput() {
      CourierInstructionsView$$State$DisableMoneyAmountInputCommand viewCommand = new CourierInstructionsView$$State$DisableMoneyAmountInputCommand(this);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();

         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.disableMoneyAmountInput();
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void hideTaking() {
      CourierInstructionsView$$State$HideTakingCommand viewCommand = new CourierInstructionsView$$State$HideTakingCommand(this);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();

         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.hideTaking();
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void showCardNumberInput() {
      CourierInstructionsView$$State$ShowCardNumberInputCommand viewCommand = new CourierInstructionsView$$State$ShowCardNumberInputCommand(this);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();

         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.showCardNumberInput();
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void disableInstructionsInput() {
      CourierInstructionsView$$State$DisableInstructionsInputCommand viewCommand = new CourierInstructionsView$$State$DisableInstructionsInputCommand(this);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();

         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.disableInstructionsInput();
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void showCardNumberChangeMessage(String number, String additional) {
      // Unlike most methods here it carries two strings, stored in the order number, additional
      // and forwarded to each view in that order.
      CourierInstructionsView$$State$ShowCardNumberChangeMessageCommand viewCommand = new CourierInstructionsView$$State$ShowCardNumberChangeMessageCommand(this, number, additional);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();

         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.showCardNumberChangeMessage(number, additional);
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void setAmountHint(String text) {
      CourierInstructionsView$$State$SetAmountHintCommand viewCommand = new CourierInstructionsView$$State$SetAmountHintCommand(this, text);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();

         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.setAmountHint(text);
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void setInstructionsPlaceholder(String placeholder) {
      CourierInstructionsView$$State$SetInstructionsPlaceholderCommand viewCommand = new CourierInstructionsView$$State$SetInstructionsPlaceholderCommand(this, placeholder);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();

         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.setInstructionsPlaceholder(placeholder);
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void collapse() {
      CourierInstructionsView$$State$CollapseCommand viewCommand = new CourierInstructionsView$$State$CollapseCommand(this);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();

         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.collapse();
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void disableBuyout() {
      CourierInstructionsView$$State$DisableBuyoutCommand viewCommand = new CourierInstructionsView$$State$DisableBuyoutCommand(this);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();

         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.disableBuyout();
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void hideSpecialWarning() {
      CourierInstructionsView$$State$HideSpecialWarningCommand viewCommand = new CourierInstructionsView$$State$HideSpecialWarningCommand(this);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();

         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.hideSpecialWarning();
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void unselectTaking() {
      CourierInstructionsView$$State$UnselectTakingCommand viewCommand = new CourierInstructionsView$$State$UnselectTakingCommand(this);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();

         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.unselectTaking();
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void selectBuyout() {
      CourierInstructionsView$$State$SelectBuyoutCommand viewCommand = new CourierInstructionsView$$State$SelectBuyoutCommand(this);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();

         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.selectBuyout();
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void disableBuyoutInsufficientBalance() {
      CourierInstructionsView$$State$DisableBuyoutInsufficientBalanceCommand viewCommand = new CourierInstructionsView$$State$DisableBuyoutInsufficientBalanceCommand(this);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();

         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.disableBuyoutInsufficientBalance();
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }

   @Override
   public final void unselectBuyout() {
      CourierInstructionsView$$State$UnselectBuyoutCommand viewCommand = new CourierInstructionsView$$State$UnselectBuyoutCommand(this);
      this.viewCommands.beforeApply(viewCommand);
      if (!this.hasNotView()) {
         Iterator it = this.views.iterator();

         while(it.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)it.next();
            view.unselectBuyout();
         }

         this.viewCommands.afterApply(viewCommand);
      }
   }
}
