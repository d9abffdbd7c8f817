/*
 * Declares an empty final class with no members or behaviour.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization;

public final class RouteOptimizationUtils {
}
