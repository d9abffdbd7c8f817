package topupbalance

import com.google.gson.annotations.SerializedName

/**
 * The bill provider's type and the amount to top up, as a plain decimal string.
 */
data class TopUpBalanceMethodRequest(
    @SerializedName("type") val billProvider: String,
    @SerializedName("amount") val amount: String,
)
