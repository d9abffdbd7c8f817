/*
 * Declares an empty final class with no members or behaviour.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

public final class PaymentMethodsProfileHelper {}
