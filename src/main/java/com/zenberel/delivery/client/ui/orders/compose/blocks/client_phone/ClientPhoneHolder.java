/*
 * Empty final class with no fields or methods.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone;

public final class ClientPhoneHolder {
}
