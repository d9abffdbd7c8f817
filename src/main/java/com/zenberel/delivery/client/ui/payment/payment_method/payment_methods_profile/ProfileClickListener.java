/*
 * Routes clicks on the payment-methods profile screen to the fragment's presenter. One listener
 * class serves three actions, chosen by the id fixed at construction.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import android.view.View;

import com.zenberel.delivery.client.ui.about.DateTimeAdapter;

public final class ProfileClickListener implements View.OnClickListener {
    public final int id;
    public final PaymentMethodsProfileFragment fragment;

    public ProfileClickListener(PaymentMethodsProfileFragment paymentMethodsProfileFragment, int id) {
        this.id = id;
        this.fragment = paymentMethodsProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        PaymentMethodsProfileFragment paymentMethodsProfileFragment = this.fragment;
        // Id 0 calls onDoneClicked and 1 calls onEditClicked; any other id falls to default and
        // calls onBackPressed.
        switch (this.id) {
            case 0: {
                // The presenter is fetched through createPresenter() at click time rather than
                // held by the listener.
                paymentMethodsProfileFragment.createPresenter().onDoneClicked();
                return;
            }
            case 1: {
                paymentMethodsProfileFragment.createPresenter().onEditClicked();
                return;
            }
            default: {
                paymentMethodsProfileFragment.createPresenter().onBackPressed();
                return;
            }
        }
    }
}
