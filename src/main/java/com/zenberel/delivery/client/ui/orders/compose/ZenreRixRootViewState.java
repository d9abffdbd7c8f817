/*
 * Records every ZenreRixRootView call as a Moxy command and forwards it, so a view gets the same
 * UI calls whether it is attached when they are issued or attaches later. Each override runs the
 * same sequence: build a command from the arguments, hand it to viewCommands.beforeApply, return
 * if no view is attached, otherwise call the same method with the same arguments on each attached
 * view, then hand the command to viewCommands.afterApply. The views collection and the
 * viewCommands queue come from MvpViewState and are shared by all methods, so the queue holds
 * commands in the order they were issued. Whether a command stays queued for replay is decided by
 * that command's own strategy, not by this class.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock;

import java.util.Iterator;
import java.util.List;

import app.snackbar.SnackbarActionConfig;
import moxy.viewstate.MvpViewState;

/**
 * Both the class and every override are final, so the forwarding sequence cannot be changed by
 * subclassing. Any change in behaviour has to be made in the interface, the command classes or the
 * attached views.
 */
public final class ZenreRixRootViewState extends MvpViewState implements ZenreRixRootView {
   /**
    * The promo code name goes into the command, so a view that attaches later can be given this
    * identical call.
    */
   @Override
   public final void displayPromoCodeAppliedMessage(String promoCodeName) {
      // The command is created first, before any check for views, so that a command exists to
      // queue even when nothing is attached to receive it.
      ZenreRixRootView$$State$DisplayPromoCodeAppliedMessageCommand command = new ZenreRixRootView$$State$DisplayPromoCodeAppliedMessageCommand(this, promoCodeName);
      // beforeApply lets the command's strategy put it into the replay queue, and perhaps drop
      // earlier queued commands, before any view is called. Without this step, views that attach
      // later would never see the call.
      this.viewCommands.beforeApply(command);
      // With no view attached, the method returns after queuing and afterApply is never reached,
      // so a command whose strategy removes it only after it has been applied stays queued until a
      // view attaches. For example, with zero views the call is only queued; with two views, both
      // receive it and afterApply then runs once.
      if(this.hasNotView()) {
         return;
      }

      // The iterator is raw, hence the cast on each element. Every attached view receives the
      // call, in the iteration order of the inherited collection.
      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.displayPromoCodeAppliedMessage(promoCodeName);
      }

      // afterApply runs only after every view has been called, so a strategy that executes a
      // command once can remove it at this point. If a view throws, this line is not reached and
      // the command stays as beforeApply left it.
      this.viewCommands.afterApply(command);
   }

   /**
    * This command carries no arguments. It pairs with displayFormLoadingProgress, and which of the
    * two a newly attached view ends up with depends on what the two commands' strategies keep in
    * the queue.
    */
   @Override
   public final void hideFormLoadingProgress() {
      ZenreRixRootView$$State$HideFormLoadingProgressCommand command = new ZenreRixRootView$$State$HideFormLoadingProgressCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.hideFormLoadingProgress();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void scrollToBlock(ZenreRixBlock block) {
      // The block is handed to the command as it was given, so a replay to a later view can only
      // use that same object, not a fresh lookup.
      ZenreRixRootView$$State$ScrollToBlockCommand command = new ZenreRixRootView$$State$ScrollToBlockCommand(this, block);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.scrollToBlock(block);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Showing the button and showing its container are separate commands, and each reaches the
    * views independently of the other.
    */
   @Override
   public final void showSubmitOrderButton() {
      ZenreRixRootView$$State$ShowSubmitOrderButtonCommand command = new ZenreRixRootView$$State$ShowSubmitOrderButtonCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.showSubmitOrderButton();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showSubmitOrderButtonContainer() {
      // This call has no effect on the button itself; the button is handled only by
      // showSubmitOrderButton and hideSubmitOrderButton.
      ZenreRixRootView$$State$ShowSubmitOrderButtonContainerCommand command = new ZenreRixRootView$$State$ShowSubmitOrderButtonContainerCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.showSubmitOrderButtonContainer();
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * This is the counterpart of displaySubmitOrderProgress. Each call is its own command, so a
    * view attached between the two calls first receives whatever the strategies have kept.
    */
   @Override
   public final void hideSubmitOrderProgress() {
      ZenreRixRootView$$State$HideSubmitOrderProgressCommand command = new ZenreRixRootView$$State$HideSubmitOrderProgressCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.hideSubmitOrderProgress();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void setClearButtonText(String text) {
      // The text is not checked here. A null or empty string reaches the command and every view
      // unchanged.
      ZenreRixRootView$$State$SetClearButtonTextCommand command = new ZenreRixRootView$$State$SetClearButtonTextCommand(this, text);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.setClearButtonText(text);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void hidePriceDescriptionOverlay() {
      // The overlay is controlled separately from the price description itself, which has its own
      // display and hide commands.
      ZenreRixRootView$$State$HidePriceDescriptionOverlayCommand command = new ZenreRixRootView$$State$HidePriceDescriptionOverlayCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.hidePriceDescriptionOverlay();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void displaySubmitOrderError(String title, SnackbarActionConfig errorCode) {
      // The first argument is named title here but is passed through unchanged. A single command
      // holds both values, so a replay delivers them together.
      ZenreRixRootView$$State$DisplaySubmitOrderErrorCommand command = new ZenreRixRootView$$State$DisplaySubmitOrderErrorCommand(this, title, errorCode);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.displaySubmitOrderError(title, errorCode);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void displaySubmitOrderProgress() {
      // The command has no arguments; only its presence in the queue matters when it is replayed.
      ZenreRixRootView$$State$DisplaySubmitOrderProgressCommand command = new ZenreRixRootView$$State$DisplaySubmitOrderProgressCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.displaySubmitOrderProgress();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showDaltaTra() {
      // This follows the same sequence as every other method, with no arguments.
      ZenreRixRootView$$State$ShowDaltaTraCommand command = new ZenreRixRootView$$State$ShowDaltaTraCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.showDaltaTra();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showPrice() {
      // Visibility (showPrice and hidePrice) and content (displayPrice) are separate commands, so
      // a view can receive a price model while the price is hidden.
      ZenreRixRootView$$State$ShowPriceCommand command = new ZenreRixRootView$$State$ShowPriceCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.showPrice();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void displayPrice(ZenreRixPriceViewModel price) {
      // The price model goes into the command as given, and each view receives the same reference.
      ZenreRixRootView$$State$DisplayPriceCommand command = new ZenreRixRootView$$State$DisplayPriceCommand(this, price);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.displayPrice(price);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void hideSubmitOrderButton() {
      // The button is hidden without touching its container, which stays as the last container
      // command left it.
      ZenreRixRootView$$State$HideSubmitOrderButtonCommand command = new ZenreRixRootView$$State$HideSubmitOrderButtonCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.hideSubmitOrderButton();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void displayBuyoutError(String errorMessage) {
      // The error message is forwarded unchanged. This class gives no special treatment to null or
      // empty text.
      ZenreRixRootView$$State$DisplayBuyoutErrorCommand command = new ZenreRixRootView$$State$DisplayBuyoutErrorCommand(this, errorMessage);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.displayBuyoutError(errorMessage);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void hidePrice() {
      // hidePrice does not clear any queued displayPrice command; only that command's strategy
      // decides whether the price model is replayed.
      ZenreRixRootView$$State$HidePriceCommand command = new ZenreRixRootView$$State$HidePriceCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.hidePrice();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void displayForm(List form) {
      ZenreRixRootView$$State$DisplayFormCommand command = new ZenreRixRootView$$State$DisplayFormCommand(this, form);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.displayForm(form);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void displayPriceDescription() {
      // This takes no arguments and is forwarded like the show and hide calls for the price
      // description overlay.
      ZenreRixRootView$$State$DisplayPriceDescriptionCommand command = new ZenreRixRootView$$State$DisplayPriceDescriptionCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.displayPriceDescription();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void closeScreen() {
      // With no view attached, this only queues the command, so closing can still happen when a
      // view next attaches if the strategy keeps the command.
      ZenreRixRootView$$State$CloseScreenCommand command = new ZenreRixRootView$$State$CloseScreenCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.closeScreen();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void priceDescriptionArrowDown() {
      // Arrow down and arrow up are independent commands. Issuing both leaves each attached view
      // in whatever state the last call it received produced.
      ZenreRixRootView$$State$PriceDescriptionArrowDownCommand command = new ZenreRixRootView$$State$PriceDescriptionArrowDownCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.priceDescriptionArrowDown();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void displayResetFormPrompt() {
      // The prompt is only requested here. The user's answer must come back to the caller through
      // a path other than this view state.
      ZenreRixRootView$$State$DisplayResetFormPromptCommand command = new ZenreRixRootView$$State$DisplayResetFormPromptCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.displayResetFormPrompt();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void openOrderConfirmationScreen() {
      // Navigation goes through the same queue as display changes, so its order relative to
      // commands issued just before it is preserved for attached views.
      ZenreRixRootView$$State$OpenOrderConfirmationScreenCommand command = new ZenreRixRootView$$State$OpenOrderConfirmationScreenCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.openOrderConfirmationScreen();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void hidePriceDescription() {
      // This counterpart of displayPriceDescription carries no arguments.
      ZenreRixRootView$$State$HidePriceDescriptionCommand command = new ZenreRixRootView$$State$HidePriceDescriptionCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.hidePriceDescription();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showPriceDescriptionOverlay() {
      // The overlay command takes no arguments and is queued before views are called, like every
      // other command.
      ZenreRixRootView$$State$ShowPriceDescriptionOverlayCommand command = new ZenreRixRootView$$State$ShowPriceDescriptionOverlayCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.showPriceDescriptionOverlay();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void displaySubmitOrderTitle(String text) {
      // The title text goes into the command and reaches each view unchanged. A later call with
      // different text is a new command, not an update of this one.
      ZenreRixRootView$$State$DisplaySubmitOrderTitleCommand command = new ZenreRixRootView$$State$DisplaySubmitOrderTitleCommand(this, text);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.displaySubmitOrderTitle(text);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void hideKeyboard() {
      // Hiding the keyboard only means something for a view attached now, but it still passes
      // through beforeApply and afterApply like any other command.
      ZenreRixRootView$$State$HideKeyboardCommand command = new ZenreRixRootView$$State$HideKeyboardCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.hideKeyboard();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void unlockFormInteractions() {
      // Lock and unlock keep no counter. For example, two lock calls followed by one unlock reach
      // each view as three separate calls, and the view ends up unlocked.
      ZenreRixRootView$$State$UnlockFormInteractionsCommand command = new ZenreRixRootView$$State$UnlockFormInteractionsCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.unlockFormInteractions();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void lockFormInteractions() {
      // A lock issued while no view is attached is only queued; whether a later view starts locked
      // depends on this command's strategy.
      ZenreRixRootView$$State$LockFormInteractionsCommand command = new ZenreRixRootView$$State$LockFormInteractionsCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.lockFormInteractions();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void displaySurgePricePopup(String infoText) {
      // The info text goes into the command so the popup can be shown again to a view that
      // attaches later, if the strategy keeps the command.
      ZenreRixRootView$$State$DisplaySurgePricePopupCommand command = new ZenreRixRootView$$State$DisplaySurgePricePopupCommand(this, infoText);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.displaySurgePricePopup(infoText);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void hideSubmitOrderButtonContainer() {
      // The container is hidden independently of the button inside it. Each call reaches the views
      // as its own command.
      ZenreRixRootView$$State$HideSubmitOrderButtonContainerCommand command = new ZenreRixRootView$$State$HideSubmitOrderButtonContainerCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.hideSubmitOrderButtonContainer();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void displayClearButton() {
      // The clear button's label is set only through setClearButtonText; this call only makes the
      // button visible.
      ZenreRixRootView$$State$DisplayClearButtonCommand command = new ZenreRixRootView$$State$DisplayClearButtonCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.displayClearButton();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void displayFormLoadingProgress() {
      // This pairs with hideFormLoadingProgress. Both are plain commands with no arguments, queued
      // in call order.
      ZenreRixRootView$$State$DisplayFormLoadingProgressCommand command = new ZenreRixRootView$$State$DisplayFormLoadingProgressCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.displayFormLoadingProgress();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void recreate() {
      // recreate is forwarded like any other command. This class does nothing else for it and
      // leaves the queue as the strategies leave it.
      ZenreRixRootView$$State$RecreateCommand command = new ZenreRixRootView$$State$RecreateCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.recreate();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void priceDescriptionArrowUp() {
      // This mirrors priceDescriptionArrowDown in structure. Only the method called on each view
      // differs.
      ZenreRixRootView$$State$PriceDescriptionArrowUpCommand command = new ZenreRixRootView$$State$PriceDescriptionArrowUpCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.priceDescriptionArrowUp();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void displayScreenTitle(String title) {
      // The title string is forwarded as given to the command and to every attached view.
      ZenreRixRootView$$State$DisplayScreenTitleCommand command = new ZenreRixRootView$$State$DisplayScreenTitleCommand(this, title);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.displayScreenTitle(title);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void hideClearButton() {
      // This counterpart of displayClearButton has no arguments.
      ZenreRixRootView$$State$HideClearButtonCommand command = new ZenreRixRootView$$State$HideClearButtonCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.hideClearButton();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showPaymentDialog() {
      // The dialog request reaches only the views attached now; whether a later view also sees it
      // depends on the strategy.
      ZenreRixRootView$$State$ShowPaymentDialogCommand command = new ZenreRixRootView$$State$ShowPaymentDialogCommand(this);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.showPaymentDialog();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void hideSurgePricePopup(boolean animate) {
      // The animate flag is captured in the command, so a replay hides the popup with the same
      // flag value the caller passed.
      ZenreRixRootView$$State$HideSurgePricePopupCommand command = new ZenreRixRootView$$State$HideSurgePricePopupCommand(this, animate);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         view.hideSurgePricePopup(animate);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void setPriceInteractive(boolean interactive) {
      // Unlike every other command in this class, this one is built from the flag alone, without
      // this view state.
      ZenreRixRootView$$State$SetPriceInteractiveCommand command = new ZenreRixRootView$$State$SetPriceInteractiveCommand(interactive);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ZenreRixRootView view = (ZenreRixRootView)iterator.next();
         // Each attached view receives the same boolean. With no views attached, the method
         // returned earlier and afterApply is not called.
         view.setPriceInteractive(interactive);
      }

      this.viewCommands.afterApply(command);
   }
}
