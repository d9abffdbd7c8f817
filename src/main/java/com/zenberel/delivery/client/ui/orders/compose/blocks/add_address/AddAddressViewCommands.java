/*
 * Empty final class: no fields, methods or constructors are declared.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address;

public final class AddAddressViewCommands {
}
