package com.zenberel.delivery.client.payment_system_ui;

/**
 * Declares no members; all of its behavior comes from PaymentSystemBase.
 */
public final class PaymentSystemSubtypeF extends PaymentSystemBase {
}
