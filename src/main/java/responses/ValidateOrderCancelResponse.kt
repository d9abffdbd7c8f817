package responses

import app.delivery.dto2.ValidateOrderCancelWarningDto
import com.google.gson.annotations.SerializedName
import network.BaseResponse

/**
 * The "validate-cancel-order" answer: whether the order may be cancelled now, and what the user is
 * warned of first.
 */
class ValidateOrderCancelResponse(
    @SerializedName("is_cancellable")
    val isCancelAllowed: Boolean,
    @SerializedName("warnings")
    val warnings: List<ValidateOrderCancelWarningDto>?,
) : BaseResponse() {
    /** [isCancelAllowed] under the name that the order summary mapping reads. */
    val isCancellable: Boolean get() = isCancelAllowed
}
