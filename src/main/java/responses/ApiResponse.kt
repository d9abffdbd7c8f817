package responses

import com.google.gson.annotations.SerializedName
import network.BaseResponse

/**
 * An answer that carries the envelope: whether the request succeeded and its errors, and with a
 * failed cancel, whether the user has unpaid orders.
 */
class ApiResponse : BaseResponse() {
    @SerializedName("has_debt_orders")
    val hasDebtOrders = false
}
