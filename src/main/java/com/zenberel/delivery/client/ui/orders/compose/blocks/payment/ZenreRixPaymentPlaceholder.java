/*
 * An empty final class that declares no fields, methods or constructors.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment;

public final class ZenreRixPaymentPlaceholder {
}
