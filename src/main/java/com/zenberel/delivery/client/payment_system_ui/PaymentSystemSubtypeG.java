package com.zenberel.delivery.client.payment_system_ui;

/**
 * The order was paid.
 */
public final class PaymentSystemSubtypeG extends PaymentSystemBase {
}
