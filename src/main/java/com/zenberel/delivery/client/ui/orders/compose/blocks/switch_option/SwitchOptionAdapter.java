/*
 * Declares an empty final class extending AppUtils, with no members.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option;

import app.util.AppUtils;

public final class SwitchOptionAdapter extends AppUtils {
}
