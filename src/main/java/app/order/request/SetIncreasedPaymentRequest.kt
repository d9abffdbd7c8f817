/*
 * Request body whose percent field serializes under the payment_increase_part key.
 */
package app.order.request

import com.google.gson.annotations.SerializedName

data class SetIncreasedPaymentRequest(
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName("payment_increase_part")
    val percent: Double
)
