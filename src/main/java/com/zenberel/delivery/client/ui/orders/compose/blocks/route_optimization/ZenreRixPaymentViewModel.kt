/*
 * A route optimization state that carries the Money amount shown as savings.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization

import ru.mibetec.base.model.money.Money

class ZenreRixPaymentViewModel(val savedAmount: Money) : RouteOptimizationState()
