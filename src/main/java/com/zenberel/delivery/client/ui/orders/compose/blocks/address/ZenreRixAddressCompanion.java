/*
 * Empty final class with no fields, methods or declared constructors.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

public final class ZenreRixAddressCompanion {
}
