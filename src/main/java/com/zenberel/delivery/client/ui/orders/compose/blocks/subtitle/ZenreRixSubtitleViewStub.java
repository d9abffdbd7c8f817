package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle;

import app.util.AppUtils;

/**
 * A final class with no members of its own beyond what it inherits from AppUtils.
 */
public final class ZenreRixSubtitleViewStub extends AppUtils {
}
