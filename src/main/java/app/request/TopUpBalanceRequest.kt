/*
 * Gson writes this as bill_provider and amount, and both values are non-null strings.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class TopUpBalanceRequest(
    @SerializedName("bill_provider")
    val billProvider: String,

    @SerializedName("amount")
    val amount: String
)
