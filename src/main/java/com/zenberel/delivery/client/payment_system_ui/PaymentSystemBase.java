package com.zenberel.delivery.client.payment_system_ui;

/**
 * How an order's online payment ended: E cancelled, F failed, G paid. Abstract and empty; the
 * subclasses add no members either.
 */
public abstract class PaymentSystemBase {
}
