/*
 * Gson model of payment settings: an invoice id, a payment URL, and redirect URLs for success and
 * failure, read from snake_case keys.
 */
package tips.dto

import com.google.gson.annotations.SerializedName

data class QuaroTecSettingsDto(
    @SerializedName("invoice_id") val invoiceId: Long,
    @SerializedName("payment_url") val paymentUrl: String,
    @SerializedName("payment_redirect_success_url") val paymentRedirectSuccessUrl: String,
    @SerializedName("payment_redirect_fail_url") val paymentRedirectFailUrl: String,
)
