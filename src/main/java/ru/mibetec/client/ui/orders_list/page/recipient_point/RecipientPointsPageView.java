/*
 * Lists the calls a presenter makes on the recipient-points page: list items, progress, loading
 * and refresh indicators, scroll locking, the scroll-up button, the empty caption and messages.
 * Every method returns void, so the presenter only pushes state and reads nothing back.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import java.util.List;

import moxy.MvpView;

public interface RecipientPointsPageView extends MvpView {
  void hideDaltaTra();

  void showEmptyCaption();

  void loadingFinished();

  void showProgressBar();

  void lockScrolling();

  void setEmptyCaptionText(String text);

  void showLoadingMore();

  void hideLoadingTop();

  void appearScrollUpButtonIfNeeded();

  void hideProgressBar();

  void scrollUp();

  void disappearScrollUpButtonIfNeeded();

  void showLoadingTop();

  void setItems(List ordersSection);

  void showMessage(String message);

  void showErrorMessage(String message);

  void hideLoadingMore();

  void unlockScrolling();

  void hideRefreshing();

  void showRefreshing();

  void hideEmptyCaption();

  /** Told when a list arrives while none is shown; the page's views need nothing more then. */
  default void onFirstItemsLoaded() {
  }
}
