/*
 * Final subclass of AppUtils with no members; it only inherits.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable;

import app.util.AppUtils;

public final class FormTypeUnavailableViewBase extends AppUtils {
}
