/*
 * Adds no members; everything it offers is inherited from AppUtils.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import app.util.AppUtils;

public final class ZenreRixAddressModule extends AppUtils {
}
