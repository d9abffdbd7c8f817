package responses

import app.delivery.dto2.OrderDto
import app.delivery.dto2.toOrder
import com.google.gson.annotations.SerializedName
import network.BaseResponse

/**
 * The "orders" answer: one page of the caller's orders and whether any of them is still unpaid.
 */
class OrdersListResponse(
    @SerializedName("orders")
    val orders: List<OrderDto>?,
    @SerializedName("has_unpaid_orders")
    val hasUnpaidOrders: Boolean?,
) : BaseResponse() {
    /** The response carries no courier objects, so none is attached. */
    fun toOrderDetailsList() = orders.orEmpty().map { it.toOrder(null) }
}
