/*
 * A final class with no members of its own beyond what it inherits from AppUtils.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space;

import app.util.AppUtils;

public final class ZenreRixSpaceViewStub extends AppUtils {
}
