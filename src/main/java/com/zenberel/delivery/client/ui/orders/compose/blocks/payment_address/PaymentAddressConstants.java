/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address;

public final class PaymentAddressConstants {
}
