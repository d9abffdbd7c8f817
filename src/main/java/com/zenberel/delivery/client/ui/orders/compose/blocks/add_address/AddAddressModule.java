/*
 * Adds no members; everything it offers is inherited from AppUtils.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address;

import app.util.AppUtils;

public final class AddAddressModule extends AppUtils {
}
