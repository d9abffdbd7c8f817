/*
 * Gson-mapped payment detail entry whose amount and pay_type may be absent from the JSON.
 */
package app.delivery.dto2

import com.google.gson.annotations.SerializedName

data class PaymentDetailsDto(
    @SerializedName("slug")
    val slug: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("pay_type")
    val type: String?
)
