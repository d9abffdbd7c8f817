/*
 * Gson request body for a tip payment; pointId is optional and defaults to null.
 */
package tips.dto

import com.google.gson.annotations.SerializedName

data class TipsPaymentRequest(
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("point_id") val pointId: String? = null,
)
