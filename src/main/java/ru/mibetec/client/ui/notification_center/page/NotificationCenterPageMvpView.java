/*
 * Moxy view contract for the notification page. NotificationCenterPageViewState also implements it
 * and wraps each call in a matching command, so a call made while no view is attached is kept or
 * dropped according to that command's strategy.
 */
package ru.mibetec.client.ui.notification_center.page;

import java.util.List;

import moxy.MvpView;

import ru.mibetec.base.model.order.OrderFormType;

public interface NotificationCenterPageMvpView extends MvpView {
   void loadingFinished();

   void lockScrolling();

   void hideEmptyCaption();

   void hideLoadingMore();

   void hideRefreshing();

   void openNotificationDetails(long notificationId);

   void openOrderFormWithPromocode(OrderFormType orderFormType, String promocode);

   void setEmptyCaptionText(String text);

   void setItems(List items);

   void showEmptyCaption();

   void showErrorMessage(String text);

   void showLoadingMore();

   void showMessage(String text);

   void showRefreshing();

   void unlockScrolling();
}
