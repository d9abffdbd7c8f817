package com.zenberel.delivery.client.payment_system_ui;

/**
 * The payment page was left without paying.
 */
public final class PaymentSystemSubtypeE extends PaymentSystemBase {
}
