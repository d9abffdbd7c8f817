package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

/**
 * Declares no members, so implementing it adds no behaviour.
 */
public interface PaymentMethodsProfileMarker {}
