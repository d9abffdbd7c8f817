package com.zenberel.delivery.client.ui.payment.payment_method.root;

/**
 * Declares no members; types implement it only as a tag.
 */
public interface PaymentMethodsProfileFlowMarker {
}
