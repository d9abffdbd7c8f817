package responses

import app.delivery.dto2.CancelReason
import com.google.gson.annotations.SerializedName
import network.BaseResponse

/**
 * The "cancel-reasons" answer: the reasons an order may be cancelled with.
 */
class CancelReasonsResponse(
    @SerializedName("reasons")
    val cancelReasons: List<CancelReason>,
) : BaseResponse()
