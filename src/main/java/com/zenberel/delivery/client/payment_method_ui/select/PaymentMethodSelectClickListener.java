/*
 * Sends clicks on the payment method selection screen to its presenter, with one listener class
 * serving two views: clickType 0 confirms the choice, and any other value reports a click outside
 * the content.
 */
package com.zenberel.delivery.client.payment_method_ui.select;

import android.view.View;

public final class PaymentMethodSelectClickListener implements View.OnClickListener {
    public final int clickType;
    public final PaymentMethodSelectFragment fragment;

    public PaymentMethodSelectClickListener(PaymentMethodSelectFragment paymentMethodSelectFragment, int i) {
        this.clickType = i;
        this.fragment = paymentMethodSelectFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.clickType;
        PaymentMethodSelectFragment paymentMethodSelectFragment = this.fragment;
        // getPresenter is called when the click happens, not at construction, so the listener
        // holds only the fragment; for example, a clickType of 1 or 5 both reach onClickOutside.
        switch (i) {
            case 0:
                PaymentMethodSelectFragment.Companion companion = PaymentMethodSelectFragment.Companion;
                paymentMethodSelectFragment.getPresenter().confirmClick();
                return;
            default:
                PaymentMethodSelectFragment.Companion companion2 = PaymentMethodSelectFragment.Companion;
                paymentMethodSelectFragment.getPresenter().onClickOutside();
                return;
        }
    }
}
