package responses

import com.google.gson.annotations.SerializedName
import network.BaseResponse

/**
 * The "cancel-reasons" answer: the reasons an order may be cancelled with.
 */
class CancelReasonsResponse(
    @SerializedName("reasons")
    val reasons: List<Reason>,
) : BaseResponse() {

    class Reason(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String,
    )
}
