package responses

import app.delivery.dto2.CourierPreviousPointDto
import com.google.gson.annotations.SerializedName
import network.BaseResponse

/**
 * The "courier-previous-points" answer: where the order's courier has been.
 */
class CourierPreviousPointsResponse(
    @SerializedName("points")
    val points: List<CourierPreviousPointDto>,
) : BaseResponse()
