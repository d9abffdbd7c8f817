package com.zenberel.delivery.client.payment_system_ui;

/**
 * Abstract and empty; subclasses E, F and G add no members either.
 */
public abstract class PaymentSystemBase {
}
