/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary;

public final class ZenreRixBuyoutSummaryHelper {
}
