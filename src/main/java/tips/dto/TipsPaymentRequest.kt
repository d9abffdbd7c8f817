package tips.dto

/**
 * pointId defaults to null, so callers may leave it out.
 */
data class TipsPaymentRequest(
    @P5.b("order_id") val orderId: Long,
    @P5.b("point_id") val pointId: String? = null,
)
