package com.zenberel.delivery.client.payment_system_ui;

/**
 * The payment page reported a failed payment.
 */
public final class PaymentSystemSubtypeF extends PaymentSystemBase {
}
