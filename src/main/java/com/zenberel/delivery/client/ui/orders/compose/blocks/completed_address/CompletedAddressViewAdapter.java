/*
 * Declares no members; it only inherits what AppUtils provides.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address;

import app.util.AppUtils;

public final class CompletedAddressViewAdapter extends AppUtils {
}
