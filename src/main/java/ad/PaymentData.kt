/*
 * Holds the payment URL and the redirect URLs for success and failure.
 */
package ad

import com.google.gson.annotations.SerializedName

data class PaymentData(
    @field:SerializedName("payment_url")
    val paymentUrl: String,
    @field:SerializedName("redirect_success_url")
    val redirectSuccessUrl: String,
    @field:SerializedName("redirect_fail_url")
    val redirectFailUrl: String,
)
