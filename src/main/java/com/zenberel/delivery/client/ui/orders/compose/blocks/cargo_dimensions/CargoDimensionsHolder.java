/*
 * Empty final class with no fields or methods.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions;

public final class CargoDimensionsHolder {
}
