/*
 * Adapts two presenter static methods to a Kotlin one-argument function chosen by id. Id 0 casts
 * the argument to List and returns buildViewItems; any other id casts it to Throwable and returns
 * handleAdjustError.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PresenterCallback implements Function1 {
    public final int id;
    public final PaymentMethodsProfilePresenter presenter;

    public PresenterCallback(PaymentMethodsProfilePresenter paymentMethodsProfilePresenter, int id) {
        this.id = id;
        this.presenter = paymentMethodsProfilePresenter;
    }

    @Override
    public final Object invoke(Object object) {
        PaymentMethodsProfilePresenter paymentMethodsProfilePresenter = this.presenter;
        // Case 0 is empty and leaves the switch to reach the buildViewItems return. A wrong
        // argument type for the chosen id fails with ClassCastException.
        switch (this.id) {
            default:
                return PaymentMethodsProfilePresenter.handleAdjustError(paymentMethodsProfilePresenter, (Throwable)object);
            case 0: 
        }
        return PaymentMethodsProfilePresenter.buildViewItems(paymentMethodsProfilePresenter, (List)object);
    }
}
