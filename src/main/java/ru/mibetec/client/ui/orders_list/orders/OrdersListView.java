/*
 * Lists the commands a presenter can send to the orders list screen: page and tab selection,
 * loading and no-connection states, search, tips popup, title, buyout-order button and exit.
 * OrdersListViewState implements it, recording each call before passing it to attached views.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.MvpView;

public interface OrdersListView extends MvpView {
   void selectPage(int page);

   void showLoadingProgress();

   void hideNoConnection();

   void showTabs();

   void hideLoadingProgress();

   void unlockTitleState();

   void hideTipsPopup();

   void lockTitleToExpandedState();

   void hideSearch();

   void hideTabs();

   void hideClearSearchButton();

   void showTipsPopup(String text);

   void showClearSearchButton();

   void setCurrentPageSearchQuery(String query);

   void setNewYearMode();

   void setNoConnectionCaption(String caption);

   void hideCreateBuyoutOrderButton();

   void exit();

   void clearSearchQuery();

   void showNoConnection();

   void showSearch();

   void initPages();

   void showCreateBuyoutOrderButton();

   void selectTab(int tab);

   void setTitle(String title);
}
