/*
 * Moxy view state that sits between the presenter and the real views. Each view method builds the
 * matching command and passes it to viewCommands.beforeApply so its strategy can queue it. Only if
 * at least one view is attached does it then call the same method on every attached view and
 * finally call afterApply. Because of that order, a call made while detached is still recorded and
 * replayed on attach, while one-execution commands are removed by afterApply once delivered. The
 * tag and single strategies keep only the newest matching command, which bounds the queue.
 */
package ru.mibetec.client.ui.notification_center.page;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;

import ru.mibetec.base.model.order.OrderFormType;

public final class NotificationCenterPageViewState extends MvpViewState<NotificationCenterPageMvpView> implements NotificationCenterPageMvpView {
   /**
    * Recorded under AddToEndSingleStrategy, so repeated calls leave one loadingFinished entry to
    * replay on attach.
    */
   @Override
   public void loadingFinished() {
      NotificationCenterPageView$$State$LoadingFinishedCommand command = new NotificationCenterPageView$$State$LoadingFinishedCommand(this);
      // beforeApply runs before the view check so the command is queued even when nothing is
      // attached. Placing it after the early return would lose calls made while detached.
      this.viewCommands.beforeApply(command);
      // With no view attached, the method stops here and skips afterApply, so the queued command
      // waits for the next attach.
      if (this.hasNotView()) {
         return;
      }
      // Every attached view receives the call.
      Iterator iterator = this.views.iterator();

      while (iterator.hasNext()) {
         NotificationCenterPageMvpView view = (NotificationCenterPageMvpView) iterator.next();
         view.loadingFinished();
      }

      // afterApply lets the strategy clean up after delivery. For this strategy it leaves the
      // command in place for later replay.
      this.viewCommands.afterApply(command);
   }

   /**
    * Tag "scrolling" makes this and unlockScrolling overwrite each other. For example, lock,
    * unlock, lock leaves only lock to replay on attach.
    */
   @Override
   public void lockScrolling() {
      NotificationCenterPageView$$State$LockScrollingCommand command = new NotificationCenterPageView$$State$LockScrollingCommand(this);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while (iterator.hasNext()) {
         NotificationCenterPageMvpView view = (NotificationCenterPageMvpView) iterator.next();
         view.lockScrolling();
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Shares tag "empty" with showEmptyCaption, so show then hide leaves only the hide command
    * queued.
    */
   @Override
   public void hideEmptyCaption() {
      NotificationCenterPageView$$State$HideEmptyCaptionCommand command = new NotificationCenterPageView$$State$HideEmptyCaptionCommand(this);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while (iterator.hasNext()) {
         NotificationCenterPageMvpView view = (NotificationCenterPageMvpView) iterator.next();
         view.hideEmptyCaption();
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Tag "loadingMore" pairs it with showLoadingMore, so the loading-more state restored on attach
    * is the last one set.
    */
   @Override
   public void hideLoadingMore() {
      NotificationCenterPageView$$State$HideLoadingMoreCommand command = new NotificationCenterPageView$$State$HideLoadingMoreCommand(this);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while (iterator.hasNext()) {
         NotificationCenterPageMvpView view = (NotificationCenterPageMvpView) iterator.next();
         view.hideLoadingMore();
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Paired with showRefreshing by tag "refreshing". A hide call replaces any queued show even if
    * nothing was refreshing.
    */
   @Override
   public void hideRefreshing() {
      NotificationCenterPageView$$State$HideRefreshingCommand command = new NotificationCenterPageView$$State$HideRefreshingCommand(this);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while (iterator.hasNext()) {
         NotificationCenterPageMvpView view = (NotificationCenterPageMvpView) iterator.next();
         view.hideRefreshing();
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * This is a one-execution command. With a view attached it runs once and afterApply removes it.
    * With none attached it stays queued and runs on the next attach, so the details are opened
    * once, neither lost nor repeated.
    */
   @Override
   public void openNotificationDetails(long notificationId) {
      NotificationCenterPageView$$State$OpenNotificationDetailsCommand command = new NotificationCenterPageView$$State$OpenNotificationDetailsCommand(this, notificationId);
      this.viewCommands.beforeApply(command);
      // Returning before afterApply is what keeps a one-execution command queued while no view is
      // attached.
      if (this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while (iterator.hasNext()) {
         NotificationCenterPageMvpView view = (NotificationCenterPageMvpView) iterator.next();
         view.openNotificationDetails(notificationId);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Uses the same one-execution handling as openNotificationDetails. The form type and promocode
    * are captured in the command, so a delayed run uses the values from this call.
    */
   @Override
   public void openOrderFormWithPromocode(OrderFormType orderFormType, String promocode) {
      NotificationCenterPageView$$State$OpenOrderFormWithPromocodeCommand command = new NotificationCenterPageView$$State$OpenOrderFormWithPromocodeCommand(this, orderFormType, promocode);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while (iterator.hasNext()) {
         NotificationCenterPageMvpView view = (NotificationCenterPageMvpView) iterator.next();
         view.openOrderFormWithPromocode(orderFormType, promocode);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Kept by class under AddToEndSingleStrategy, separate from the "empty" visibility tag, so the
    * text and the visibility are restored separately.
    */
   @Override
   public void setEmptyCaptionText(String text) {
      NotificationCenterPageView$$State$SetEmptyCaptionTextCommand command = new NotificationCenterPageView$$State$SetEmptyCaptionTextCommand(this, text);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while (iterator.hasNext()) {
         NotificationCenterPageMvpView view = (NotificationCenterPageMvpView) iterator.next();
         view.setEmptyCaptionText(text);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Only the newest items command is kept, and it holds the list reference passed here, so a
    * replay on attach delivers that same list object.
    */
   @Override
   public void setItems(List items) {
      NotificationCenterPageView$$State$SetItemsCommand command = new NotificationCenterPageView$$State$SetItemsCommand(this, items);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while (iterator.hasNext()) {
         NotificationCenterPageMvpView view = (NotificationCenterPageMvpView) iterator.next();
         view.setItems(items);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Via tag "empty", this replaces any queued hideEmptyCaption or earlier showEmptyCaption.
    */
   @Override
   public void showEmptyCaption() {
      NotificationCenterPageView$$State$ShowEmptyCaptionCommand command = new NotificationCenterPageView$$State$ShowEmptyCaptionCommand(this);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while (iterator.hasNext()) {
         NotificationCenterPageMvpView view = (NotificationCenterPageMvpView) iterator.next();
         view.showEmptyCaption();
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * A one-execution command: the error reaches the attached views once, or reaches the next view
    * to attach once if none is attached now.
    */
   @Override
   public void showErrorMessage(String text) {
      NotificationCenterPageView$$State$ShowErrorMessageCommand command = new NotificationCenterPageView$$State$ShowErrorMessageCommand(this, text);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while (iterator.hasNext()) {
         NotificationCenterPageMvpView view = (NotificationCenterPageMvpView) iterator.next();
         view.showErrorMessage(text);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Tag "loadingMore" makes this replace a queued hideLoadingMore. For example, show, hide, show
    * leaves one show for replay.
    */
   @Override
   public void showLoadingMore() {
      NotificationCenterPageView$$State$ShowLoadingMoreCommand command = new NotificationCenterPageView$$State$ShowLoadingMoreCommand(this);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while (iterator.hasNext()) {
         NotificationCenterPageMvpView view = (NotificationCenterPageMvpView) iterator.next();
         view.showLoadingMore();
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Uses the same one-execution handling as showErrorMessage, so the message is not shown again
    * when a view reattaches.
    */
   @Override
   public void showMessage(String text) {
      NotificationCenterPageView$$State$ShowMessageCommand command = new NotificationCenterPageView$$State$ShowMessageCommand(this, text);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while (iterator.hasNext()) {
         NotificationCenterPageMvpView view = (NotificationCenterPageMvpView) iterator.next();
         view.showMessage(text);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Replaces any queued hideRefreshing via tag "refreshing".
    */
   @Override
   public void showRefreshing() {
      NotificationCenterPageView$$State$ShowRefreshingCommand command = new NotificationCenterPageView$$State$ShowRefreshingCommand(this);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while (iterator.hasNext()) {
         NotificationCenterPageMvpView view = (NotificationCenterPageMvpView) iterator.next();
         view.showRefreshing();
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Shares tag "scrolling" with lockScrolling, so the last of the two calls is the one replayed.
    */
   @Override
   public void unlockScrolling() {
      NotificationCenterPageView$$State$UnlockScrollingCommand command = new NotificationCenterPageView$$State$UnlockScrollingCommand(this);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }
      Iterator iterator = this.views.iterator();

      while (iterator.hasNext()) {
         NotificationCenterPageMvpView view = (NotificationCenterPageMvpView) iterator.next();
         view.unlockScrolling();
      }

      this.viewCommands.afterApply(command);
   }
}
