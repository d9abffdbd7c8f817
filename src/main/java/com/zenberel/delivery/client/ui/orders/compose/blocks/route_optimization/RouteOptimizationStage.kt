package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization

/**
 * The route-optimization dialog's states that carry no data; a saving found is shown through
 * ZenreRixPaymentViewModel.
 */
object RouteOptimizationStage {
    /** The request is running. */
    @JvmField val IN_PROGRESS: RouteOptimizationState = object : RouteOptimizationState() {}

    /** The route was already in its optimal order. */
    @JvmField val FIRST_SENTINEL: RouteOptimizationState = object : RouteOptimizationState() {}

    /** The route was reordered, but the price did not drop enough to show a saving. */
    @JvmField val SECOND_SENTINEL: RouteOptimizationState = object : RouteOptimizationState() {}

    /** The request failed; the dialog offers a retry. */
    @JvmField val FAILED: RouteOptimizationState = object : RouteOptimizationState() {}
}
