/*
 * Adapts four no-argument static handlers of SameDayTimePickerPresenter to Kotlin's Function0.
 * callId 0 calls clearIntervals, 1 calls hideIntervalsLoading, 2 calls showDatesLoading, and any
 * other value calls hideDatesLoading. The presenter is fixed at construction and is passed to the
 * chosen handler on each invoke, and that handler's result is returned as is.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the presenter's no-argument callbacks chosen by callId.
public final class SameDayPresenterThunk implements Function0 {

  public final int callId;
  public final SameDayTimePickerPresenter presenter;

  public SameDayPresenterThunk(SameDayTimePickerPresenter presenter, int callId) {
    this.callId = callId;
    this.presenter = presenter;
  }

  @Override
  public final Object invoke() {
    Object result;
    switch (callId) {
      case 0:
        result = SameDayTimePickerPresenter.clearIntervals(presenter);
        break;
      case 1:
        result = SameDayTimePickerPresenter.hideIntervalsLoading(presenter);
        break;
      case 2:
        result = SameDayTimePickerPresenter.showDatesLoading(presenter);
        break;
      default:
        result = SameDayTimePickerPresenter.hideDatesLoading(presenter);
    }

    return result;
  }
}
