/*
 * Kotlin one-argument callback that routes its value to one of three static PaymentSystemPresenter
 * handlers and returns that handler's result. The handler is picked by the case id fixed at
 * construction.
 */
package com.zenberel.delivery.client.payment_system_ui;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;
import ru.mibetec.model.order.local.OrderDetails;

/**
 * Shared callback of {@link PaymentSystemPresenter}; the case id selects the handler.
 */
public final class PaymentSystemCallback implements Function1 {
  public final int caseId;
  public final PaymentSystemPresenter presenter;

  public PaymentSystemCallback(PaymentSystemPresenter presenter, int caseId) {
    this.caseId = caseId;
    this.presenter = presenter;
  }

  @Override
  public final Object invoke(Object value) {
    int caseId = this.caseId;
    PaymentSystemPresenter presenter = this.presenter;
    // Case 0 takes a Disposable, 1 an OrderDetails, and any other id a Throwable; a value of
    // another type fails the cast with ClassCastException.
    switch (caseId) {
      case 0:
        return PaymentSystemPresenter.showLoading(presenter, (Disposable) value);
      case 1:
        return PaymentSystemPresenter.onOrderLoaded(presenter, (OrderDetails) value);
      default:
        return PaymentSystemPresenter.handleError(presenter, (Throwable) value);
    }
  }
}
