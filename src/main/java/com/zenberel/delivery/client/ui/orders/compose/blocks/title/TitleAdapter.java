/*
 * Declares an empty final class extending AppUtils, with no members.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title;

import app.util.AppUtils;

public final class TitleAdapter extends AppUtils {
}
