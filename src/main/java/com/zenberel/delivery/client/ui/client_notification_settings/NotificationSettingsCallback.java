/*
 * Adapts one Kotlin Function1 to four static presenter handlers, the three whitelabel switch
 * callbacks and the first attach result, picking the handler by kind and passing the presenter
 * along.
 */
package com.zenberel.delivery.client.ui.client_notification_settings;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import network.whitelabel.ChangeWhitelabelResponse;

import ru.mibetec.base.utils.ValueHolder;

// Presenter callback selected by kind.
public final class NotificationSettingsCallback implements Function1 {
   public final int kind;
   public final ClientNotificationSettingsPresenter presenter;

   public NotificationSettingsCallback(ClientNotificationSettingsPresenter presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public final Object invoke(Object value) {
      ClientNotificationSettingsPresenter presenter = this.presenter;
      // Each kind expects a different argument type: 0 a Disposable, 1 a ChangeWhitelabelResponse,
      // 2 a Throwable, and any other kind a ValueHolder; a value of the wrong type fails the cast
      // with ClassCastException.
      switch(this.kind) {
      case 0:
         return ClientNotificationSettingsPresenter.onWhitelabelSwitchChangedSubscribe(presenter, (Disposable)value);
      case 1:
         return ClientNotificationSettingsPresenter.onWhitelabelSwitchChangedResult(presenter, (ChangeWhitelabelResponse)value);
      case 2:
         return ClientNotificationSettingsPresenter.onWhitelabelSwitchChangedError(presenter, (Throwable)value);
      default:
         return ClientNotificationSettingsPresenter.onFirstViewAttachResult(presenter, (ValueHolder)value);
      }
   }
}
