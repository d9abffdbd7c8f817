package responses

import app.delivery.dto2.CourierDto
import app.delivery.dto2.OrderDto
import app.delivery.dto2.RecipientPointDto
import com.google.gson.annotations.SerializedName
import network.BaseResponse

/**
 * The "recipient-points" answer: one page of the points where the caller receives deliveries, with the
 * orders they belong to and those orders' couriers.
 */
class RecipientPointsResponse(
    @SerializedName("recipient_points")
    val recipientPoints: List<RecipientPointDto>?,
    @SerializedName("orders")
    val orders: List<OrderDto>?,
    val couriers: List<CourierDto>?,
) : BaseResponse()
