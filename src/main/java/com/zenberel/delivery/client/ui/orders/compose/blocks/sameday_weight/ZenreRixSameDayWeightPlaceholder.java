/*
 * An empty final class with no fields or methods.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight;

public final class ZenreRixSameDayWeightPlaceholder {
}
