/*
 * Lists a bill provider, its minimum and default amounts as strings, and whether an email is
 * required. TopUpBalanceRequest uses the same bill_provider key.
 */
package app.dto3

import com.google.gson.annotations.SerializedName

data class TopUpBalanceProviderDto(
    @SerializedName("bill_provider")
    val billProvider: String?,

    @SerializedName("min_amount")
    val minAmount: String?,

    @SerializedName("default_amount")
    val defaultAmount: String?,

    @SerializedName("is_email_required")
    val isEmailRequired: Boolean?
)
