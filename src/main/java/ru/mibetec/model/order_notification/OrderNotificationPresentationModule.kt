/*
 * Builds the order notification view model through the view model factory, tied to the fragment's
 * view model owner, and hands it the router, strings, notification provider and date formatter.
 */
package ru.mibetec.model.order_notification

import modules.BaseModule

import app.nav.ScreenRouter

import resources.StringProvider

import ru.mibetec.base.formatter.date.DateFormatter2

import viewmodels.ViewModelFactory

public class OrderNotificationPresentationModule : BaseModule() {

  public fun createViewModel(fragment: OrderNotificationFragment, router: ScreenRouter, strings: StringProvider, orderNotificationProvider: OrderNotificationProvider, dateFormatter: DateFormatter2): OrderNotificationViewModel {
    return ViewModelFactory.create(fragment.viewModelOwner) {
      // The order id is read from the fragment rather than passed in, so the fragment must already
      // hold it when the view model is built.
      OrderNotificationViewModel(
          orderId = fragment.orderId,
          router = router,
          strings = strings,
          orderNotificationProvider = orderNotificationProvider,
          dateFormatter = dateFormatter,
      )
    }
  }
}
