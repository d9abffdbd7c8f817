package rating

import com.google.gson.annotations.SerializedName

/**
 * Body of rate-order.
 */
data class RateOrderRequest(
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("client_rating") val clientRating: Int,
    @SerializedName("client_comment") val clientComment: String?,
    @SerializedName("rating_reason_ids") val ratingReasonIds: Set<String>,
)
