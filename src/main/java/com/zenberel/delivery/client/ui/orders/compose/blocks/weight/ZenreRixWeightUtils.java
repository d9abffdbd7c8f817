/*
 * Final class with no members; it holds no state or behaviour.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.weight;

public final class ZenreRixWeightUtils {
}
