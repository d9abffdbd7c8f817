package com.zenberel.delivery.client.payment_method_ui.shared;

/**
 * Marker interface with no members; it only tags the types that implement it.
 */
public interface PaymentMethodMarker {
}
