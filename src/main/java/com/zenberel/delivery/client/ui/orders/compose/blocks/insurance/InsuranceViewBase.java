/*
 * Final subclass of AppUtils that adds no members of its own.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance;

import app.util.AppUtils;

public final class InsuranceViewBase extends AppUtils {
}
