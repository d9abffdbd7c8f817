/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.loaders;

public final class ZenreRixLoadersMarker {
}
