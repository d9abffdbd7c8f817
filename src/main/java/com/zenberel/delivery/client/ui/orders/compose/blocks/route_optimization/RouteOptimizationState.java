/*
 * Declares an empty abstract base type for the dialog states passed to
 * displayOptimizationDialogState.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization;

public abstract class RouteOptimizationState {
}
