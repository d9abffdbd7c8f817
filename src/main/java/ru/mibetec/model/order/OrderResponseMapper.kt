/*
 * Maps an order response to a domain order and feeds it to both order caches of the repository.
 * Depending on the mode, it then returns Unit or the order itself.
 */
package ru.mibetec.model.order

import app.delivery.dto2.CourierMappers
import app.delivery.dto2.OrderMapper
import ordermapping.ResponseMappers
import orderresponses.OrderResponse
import orderresponses.OrdersResponse
import ru.mibetec.model.order.local.OrderDetails

// Mode 0 handles a single-order response, any other mode takes the first order of a list response
class OrderResponseMapper(
    private val orderHolder: OrdersRepository,
    private val mode: Int,
) : Function1<Any?, Any?> {
    /**
     * The casts are unchecked. The value must be an OrderResponse for mode 0 and an OrdersResponse
     * otherwise, or a ClassCastException is thrown.
     */
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val response = value as OrderResponse
                val orderDto = response.order ?: throw IllegalStateException("order should exist in response")
                val courier = response.courier?.let(CourierMappers::toCourier)
                val order = OrderMapper.toOrder(orderDto, courier)

                // The active cache is updated before the completed one, in both branches.
                orderHolder.activeOrdersResource.onOrderUpdated(order)
                orderHolder.completedOrdersResource.onOrderChanged(order)

                return Unit
            }
            else -> {
                val response = value as OrdersResponse
                // first() throws NoSuchElementException when the mapped list is empty, and any
                // further orders are ignored.
                val order: OrderDetails = ResponseMappers.toOrders(response).first()

                orderHolder.activeOrdersResource.onOrderUpdated(order)
                orderHolder.completedOrdersResource.onOrderChanged(order)

                return order
            }
        }
    }
}
