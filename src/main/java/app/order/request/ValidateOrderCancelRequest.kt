/*
 * Validation request with the same JSON shape as CancelOrderRequest, sending cancelReason as
 * substatus.
 */
package app.order.request

import com.google.gson.annotations.SerializedName

data class ValidateOrderCancelRequest(
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName("substatus")
    val cancelReason: String?,
    @SerializedName("comment")
    val comment: String?
)
