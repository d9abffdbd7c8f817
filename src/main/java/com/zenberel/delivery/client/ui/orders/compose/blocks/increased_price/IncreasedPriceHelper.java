/*
 * Final class with no fields or methods; nothing can extend it.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.increased_price;

public final class IncreasedPriceHelper {
}
