/*
 * Cancel request body, in which Gson writes cancelReason under the substatus key.
 */
package app.order.request

import com.google.gson.annotations.SerializedName

data class CancelOrderRequest(
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName("substatus")
    val cancelReason: String?,
    @SerializedName("comment")
    val comment: String?
)
