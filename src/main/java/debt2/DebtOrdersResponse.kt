package debt2

import com.google.gson.annotations.SerializedName
import network.BaseResponse

/**
 * The "debt-orders" answer: the unpaid orders and their total, as the server sends them; DebtOrdersProvider
 * checks that every field is present.
 */
class DebtOrdersResponse(
    @SerializedName("orders")
    val orders: List<DebtOrderDto>,
    @SerializedName("total_debt_amount")
    val totalDebtAmount: String?,
) : BaseResponse() {

    class DebtOrderDto(
        @SerializedName("order_id")
        val orderId: Long?,
        @SerializedName("order_name")
        val orderName: String?,
        @SerializedName("amount")
        val amount: String?,
    )
}
