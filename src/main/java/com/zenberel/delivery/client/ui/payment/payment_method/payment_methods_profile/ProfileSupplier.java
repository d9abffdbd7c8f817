/*
 * Bundles three fragment actions behind one Kotlin no-argument function chosen by id: supplying a
 * presenter from the fragment's provider, or forwarding top-up and add-bank-card clicks to the
 * presenter.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import com.zenberel.delivery.client.ui.about.DateTimeAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileSupplier implements Function0 {
    public final int id;
    public final PaymentMethodsProfileFragment fragment;

    public ProfileSupplier(PaymentMethodsProfileFragment paymentMethodsProfileFragment, int id) {
        this.id = id;
        this.fragment = paymentMethodsProfileFragment;
    }

    @Override
    public final Object invoke() {
        PaymentMethodsProfileFragment paymentMethodsProfileFragment = this.fragment;
        // Only id 0 returns a value, the provider's get() result. Id 1 and any other id run a
        // presenter action and return Unit.INSTANCE, as a Kotlin function with no result must.
        switch (this.id) {
            case 0: {
                return paymentMethodsProfileFragment.getPresenterProvider().get();
            }
            case 1: {
                paymentMethodsProfileFragment.createPresenter().onTopUpClick();
                return Unit.INSTANCE;
            }
            default: {
                // Any id other than 0 or 1 ends up here, so an unexpected id acts as an
                // add-bank-card click.
                paymentMethodsProfileFragment.createPresenter().onAddBankCardClick();
                return Unit.INSTANCE;
            }
        }
    }
}
