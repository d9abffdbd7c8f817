/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package com.zenberel.delivery.client.payment_method_ui.select;

public interface PaymentMethodSelectMarker {
}
