package com.zenberel.delivery.client.ui.payment.payment_method.root;

import app.nav.Named;

/**
 * Builds the screen that the payment methods profile flow opens first.
 */
public interface PaymentMethodsProfileFlowMarker {
    Named createPaymentMethodsProfileScreen();
}
