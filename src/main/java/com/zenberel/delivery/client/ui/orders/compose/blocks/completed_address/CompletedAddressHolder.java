/*
 * Empty final class with no fields or methods.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address;

public final class CompletedAddressHolder {
}
