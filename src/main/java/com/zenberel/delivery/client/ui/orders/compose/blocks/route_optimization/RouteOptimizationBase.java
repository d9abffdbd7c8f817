/*
 * Declares an empty final subclass of AppUtils that adds no members.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization;

import app.util.AppUtils;

public final class RouteOptimizationBase extends AppUtils {
}
