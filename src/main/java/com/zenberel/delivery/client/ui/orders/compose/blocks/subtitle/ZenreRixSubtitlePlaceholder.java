/*
 * An empty final class with no fields or methods.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle;

public final class ZenreRixSubtitlePlaceholder {
}
