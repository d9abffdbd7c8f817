package ad

import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.RouteOptimizationState

/** The route-optimization dialog's state, as SavedAmountState (a saving found) extends it. */
typealias OrderFormUiState = RouteOptimizationState
