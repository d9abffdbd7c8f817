/*
 * Declares an empty final class with no members or behaviour.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address;

public final class RearrangeAddressUtils {
}
