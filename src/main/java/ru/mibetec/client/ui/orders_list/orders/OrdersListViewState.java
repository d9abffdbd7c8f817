/*
 * Forwards each OrdersListView call to every currently attached view while registering a matching
 * command object with the inherited command store, so a call made with no view attached is still
 * recorded. All methods keep one order: build the command with any argument, call beforeApply,
 * return early when no view is attached, call the same method on each view in the views set, then
 * call afterApply. The class holds no fields of its own; all state lives in the inherited views
 * and viewCommands.
 */
package ru.mibetec.client.ui.orders_list.orders;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class OrdersListViewState extends MvpViewState implements OrdersListView {
   @Override
   public final void showLoadingProgress() {
      // A new command is built on each call, before any view check, because it is the object
      // beforeApply records in the store.
      OrdersListView$$State$ShowLoadingProgressCommand command = new OrdersListView$$State$ShowLoadingProgressCommand(this);
      // beforeApply runs ahead of the hasNotView check, so the command is recorded even when the
      // call reaches no view.
      super.viewCommands.beforeApply(command);
      // With no view attached the method returns here, so afterApply is never reached for this
      // command.
      if(this.hasNotView()) {
         return;
      }

      // views is the inherited collection of attached views; the loop calls the method on each one
      // in iteration order.
      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.showLoadingProgress();
      }

      // afterApply is called once, after every attached view has run the call.
      super.viewCommands.afterApply(command);
   }

   @Override
   public final void unlockTitleState() {
      // Each method uses its own command class built from this; adding a method to OrdersListView
      // needs a matching command class and a method here with the same five steps, and since this
      // class implements the interface it will not compile until that method exists.
      OrdersListView$$State$UnlockTitleStateCommand command = new OrdersListView$$State$UnlockTitleStateCommand(this);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.unlockTitleState();
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void showCreateBuyoutOrderButton() {
      // Counterpart of hideCreateBuyoutOrderButton; the two are recorded as separate commands
      // rather than one toggled flag.
      OrdersListView$$State$ShowCreateBuyoutOrderButtonCommand command = new OrdersListView$$State$ShowCreateBuyoutOrderButtonCommand(this);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.showCreateBuyoutOrderButton();
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void hideLoadingProgress() {
      OrdersListView$$State$HideLoadingProgressCommand command = new OrdersListView$$State$HideLoadingProgressCommand(this);
      super.viewCommands.beforeApply(command);
      // If no view is attached, no view hides its progress now; the command added by beforeApply
      // is the only record of the call.
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.hideLoadingProgress();
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void showSearch() {
      OrdersListView$$State$ShowSearchCommand command = new OrdersListView$$State$ShowSearchCommand(this);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      // Each element is cast to OrdersListView, so an element of another type in views would throw
      // ClassCastException inside this loop.
      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.showSearch();
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void hideTipsPopup() {
      // Unlike showTipsPopup it takes no text, so its command is built from this alone.
      OrdersListView$$State$HideTipsPopupCommand command = new OrdersListView$$State$HideTipsPopupCommand(this);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.hideTipsPopup();
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void showTabs() {
      OrdersListView$$State$ShowTabsCommand command = new OrdersListView$$State$ShowTabsCommand(this);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.showTabs();
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void initPages() {
      // Every attached view runs initPages; the loop does not stop after the first view.
      OrdersListView$$State$InitPagesCommand command = new OrdersListView$$State$InitPagesCommand(this);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.initPages();
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void clearSearchQuery() {
      // Only clears the query; hiding the clear-search button is a separate call,
      // hideClearSearchButton, that the caller must make itself.
      OrdersListView$$State$ClearSearchQueryCommand command = new OrdersListView$$State$ClearSearchQueryCommand(this);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.clearSearchQuery();
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void showClearSearchButton() {
      OrdersListView$$State$ShowClearSearchButtonCommand command = new OrdersListView$$State$ShowClearSearchButtonCommand(this);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.showClearSearchButton();
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void setNoConnectionCaption(String caption) {
      // caption is passed unchanged both to the command and to each view; no null or empty check
      // is done here.
      OrdersListView$$State$SetNoConnectionCaptionCommand command = new OrdersListView$$State$SetNoConnectionCaptionCommand(this, caption);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.setNoConnectionCaption(caption);
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void hideSearch() {
      // Counterpart of showSearch, following the same record-then-forward order.
      OrdersListView$$State$HideSearchCommand command = new OrdersListView$$State$HideSearchCommand(this);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.hideSearch();
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void hideTabs() {
      OrdersListView$$State$HideTabsCommand command = new OrdersListView$$State$HideTabsCommand(this);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.hideTabs();
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void lockTitleToExpandedState() {
      // Counterpart of unlockTitleState; each is recorded as its own command.
      OrdersListView$$State$LockTitleToExpandedStateCommand command = new OrdersListView$$State$LockTitleToExpandedStateCommand(this);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.lockTitleToExpandedState();
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void hideNoConnection() {
      // Counterpart of showNoConnection; the caption set by setNoConnectionCaption is not cleared
      // here.
      OrdersListView$$State$HideNoConnectionCommand command = new OrdersListView$$State$HideNoConnectionCommand(this);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.hideNoConnection();
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void showTipsPopup(String text) {
      // text is handed to the command and then to each view unchanged, so both see the same
      // string.
      OrdersListView$$State$ShowTipsPopupCommand command = new OrdersListView$$State$ShowTipsPopupCommand(this, text);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.showTipsPopup(text);
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void setNewYearMode() {
      // Takes no argument, so the command carries only the reference to this view state.
      OrdersListView$$State$SetNewYearModeCommand command = new OrdersListView$$State$SetNewYearModeCommand(this);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.setNewYearMode();
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void setTitle(String title) {
      // title goes into the command before the view check, so a title set while no view is
      // attached is still recorded.
      OrdersListView$$State$SetTitleCommand command = new OrdersListView$$State$SetTitleCommand(this, title);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.setTitle(title);
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void exit() {
      // exit is recorded through beforeApply like any other call, so it is kept even when no view
      // is attached at the time.
      OrdersListView$$State$ExitCommand command = new OrdersListView$$State$ExitCommand(this);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.exit();
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void setCurrentPageSearchQuery(String query) {
      // query is forwarded as given to both the command and each view, with no trimming or check
      // here.
      OrdersListView$$State$SetCurrentPageSearchQueryCommand command = new OrdersListView$$State$SetCurrentPageSearchQueryCommand(this, query);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.setCurrentPageSearchQuery(query);
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void selectPage(int page) {
      // page is an int passed unchanged; no range check is made here, so for example selectPage(5)
      // with fewer pages reaches each view as 5.
      OrdersListView$$State$SelectPageCommand command = new OrdersListView$$State$SelectPageCommand(this, page);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.selectPage(page);
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void hideCreateBuyoutOrderButton() {
      // Counterpart of showCreateBuyoutOrderButton, recorded and forwarded in the same order.
      OrdersListView$$State$HideCreateBuyoutOrderButtonCommand command = new OrdersListView$$State$HideCreateBuyoutOrderButtonCommand(this);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.hideCreateBuyoutOrderButton();
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void showNoConnection() {
      // This call carries no caption; setNoConnectionCaption sends the caption as a separate
      // command.
      OrdersListView$$State$ShowNoConnectionCommand command = new OrdersListView$$State$ShowNoConnectionCommand(this);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.showNoConnection();
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void hideClearSearchButton() {
      // Counterpart of showClearSearchButton, taking no argument.
      OrdersListView$$State$HideClearSearchButtonCommand command = new OrdersListView$$State$HideClearSearchButtonCommand(this);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.hideClearSearchButton();
      }

      super.viewCommands.afterApply(command);
   }

   @Override
   public final void selectTab(int tab) {
      // tab, like page in selectPage, is an int forwarded without validation; selectTab and
      // selectPage are separate commands, so selecting one does not select the other here.
      OrdersListView$$State$SelectTabCommand command = new OrdersListView$$State$SelectTabCommand(this, tab);
      super.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator iterator = super.views.iterator();

      while(iterator.hasNext()) {
         OrdersListView view = (OrdersListView)iterator.next();
         view.selectTab(tab);
      }

      // As in every method, afterApply runs only after the loop over views ends.
      super.viewCommands.afterApply(command);
   }
}
