/*
 * Final subclass of AppUtils that adds no members of its own.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code;

import app.util.AppUtils;

public final class PromoCodeViewComponent extends AppUtils {
}
