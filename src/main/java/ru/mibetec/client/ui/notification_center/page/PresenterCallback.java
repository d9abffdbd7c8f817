/*
 * One-argument Kotlin function that sends an Rx value to one of two static presenter handlers,
 * chosen by callbackType, and returns whatever that handler returns.
 */
package ru.mibetec.client.ui.notification_center.page;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class PresenterCallback implements Function1 {
   // 0: subscription started, other: load error
   public final int callbackType;
   public final NotificationCenterPagePresenter presenter;

   public PresenterCallback(NotificationCenterPagePresenter presenter, int callbackType) {
      this.callbackType = callbackType;
      this.presenter = presenter;
   }

   @Override
   public final Object invoke(Object value) {
      NotificationCenterPagePresenter presenter = this.presenter;
      switch (this.callbackType) {
         case 0:
            // The value must be the Disposable of the started subscription; any other type throws
            // ClassCastException here.
            return NotificationCenterPagePresenter.markLoading(presenter, (Disposable) value);
         default:
            // Every non-zero callbackType treats the value as a Throwable.
            return NotificationCenterPagePresenter.handleLoadError(presenter, (Throwable) value);
      }
   }
}
