package responses

import app.delivery.dto2.CourierDto
import app.delivery.dto2.OrderDto
import app.delivery.dto2.toCourier
import app.delivery.dto2.toOrder
import com.google.gson.annotations.SerializedName
import network.BaseResponse

/**
 * The "orders" answer: one page of the caller's orders, their couriers and whether any of them is still unpaid.
 */
class OrdersListResponse(
    @SerializedName("orders")
    val orders: List<OrderDto>?,
    @SerializedName("has_unpaid_orders")
    val hasUnpaidOrders: Boolean?,
    val couriers: List<CourierDto>?,
) : BaseResponse() {
    /** Each order with its courier, matched by courier_id among [couriers]. */
    fun toOrderDetailsList() = orders.orEmpty().map { order -> order.toOrder(couriers?.firstOrNull { it.id == order.courierId }?.toCourier()) }
}
