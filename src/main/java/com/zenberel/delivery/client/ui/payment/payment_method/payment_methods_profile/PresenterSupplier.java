/*
 * Adapts four presenter loading callbacks to a Kotlin no-argument function. The id given at
 * construction picks the callback, and its return value is passed back unchanged.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import kotlin.jvm.functions.Function0;

public final class PresenterSupplier implements Function0 {
    public final int id;
    public final PaymentMethodsProfilePresenter presenter;

    public PresenterSupplier(PaymentMethodsProfilePresenter paymentMethodsProfilePresenter, int id) {
        this.id = id;
        this.presenter = paymentMethodsProfilePresenter;
    }

    @Override
    public final Object invoke() {
        PaymentMethodsProfilePresenter paymentMethodsProfilePresenter = this.presenter;
        // Id 0 shows and 1 hides the adjust loading, and 2 shows the remove loading. Every other
        // id, negatives included, hides the remove loading.
        switch (this.id) {
            case 0: {
                return PaymentMethodsProfilePresenter.showAdjustLoading(paymentMethodsProfilePresenter);
            }
            case 1: {
                return PaymentMethodsProfilePresenter.hideAdjustLoading(paymentMethodsProfilePresenter);
            }
            case 2: {
                return PaymentMethodsProfilePresenter.showRemoveLoading(paymentMethodsProfilePresenter);
            }
            default:
                return PaymentMethodsProfilePresenter.hideRemoveLoading(paymentMethodsProfilePresenter);
        }
    }
}
