package com.zenberel.delivery.client.payment_method_ui.shared;

import ru.mibetec.client.model.shared.PaymentType;

/**
 * Listener of {@link PaymentMethodsFragment}, implemented by the screen that holds it.
 */
public interface PaymentMethodMarker {
    void paymentMethodSelected(PaymentType paymentType, Integer bankCardId);

    void addBankCardClick();
}
