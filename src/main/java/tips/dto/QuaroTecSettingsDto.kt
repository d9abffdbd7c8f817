package tips.dto

/**
 * Holds the invoice id with the payment page and separate success and failure redirect targets.
 */
data class QuaroTecSettingsDto(
    @P5.b("invoice_id") val invoiceId: Long,
    @P5.b("payment_url") val paymentUrl: String,
    @P5.b("payment_redirect_success_url") val paymentRedirectSuccessUrl: String,
    @P5.b("payment_redirect_fail_url") val paymentRedirectFailUrl: String,
)
