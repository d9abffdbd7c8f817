/*
 * Declares what the payment method selection screen can be told to do: set its title and button
 * text, enable confirm, show the methods, collapse or exit.
 */
package com.zenberel.delivery.client.payment_method_ui.select;

import java.util.ArrayList;

import moxy.MvpView;

import ru.mibetec.client.model.shared.PaymentType;
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider;

public interface PaymentMethodSelectView extends MvpView {
    void setTitle(String text);

    void exit();

    void setButtonText(String text);

    void setConfirmButtonEnabled(boolean enabled);

    void showPaymentMethods(ArrayList<PaymentType> arrayList, PaymentType paymentType, Integer num, OrderPaymentProvider orderPaymentProvider);

    void collapse();
}
