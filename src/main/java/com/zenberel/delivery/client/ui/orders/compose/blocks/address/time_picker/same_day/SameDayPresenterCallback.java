/*
 * Adapts four static handlers of SameDayTimePickerPresenter to Kotlin's one-argument Function1, so
 * that one class can serve as each success or error callback. callId picks both the handler and
 * the cast of p1: 0 expects a SameDayDeliveryInterval, 1 a Throwable, 2 a List, and any other
 * value a Throwable. An argument of the wrong type throws ClassCastException.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval;

// Dispatches to one of the presenter's one-argument callbacks chosen by callId.
public final class SameDayPresenterCallback implements Function1 {

  public final int callId;
  public final SameDayTimePickerPresenter presenter;

  public SameDayPresenterCallback(SameDayTimePickerPresenter presenter, int callId) {
    this.callId = callId;
    this.presenter = presenter;
  }

  @Override
  public final Object invoke(Object p1) {
    Object result;
    switch (callId) {
      case 0:
        result = SameDayTimePickerPresenter.applyIntervalDates(presenter, (SameDayDeliveryInterval) p1);
        break;
      case 1:
        result = SameDayTimePickerPresenter.onAvailableDatesError(presenter, (Throwable) p1);
        break;
      case 2:
        result = SameDayTimePickerPresenter.onIntervalsLoaded(presenter, (List) p1);
        break;
      default:
        result = SameDayTimePickerPresenter.onIntervalsError(presenter, (Throwable) p1);
    }

    // The handler's own return value goes back to the caller unchanged.
    return result;
  }
}
