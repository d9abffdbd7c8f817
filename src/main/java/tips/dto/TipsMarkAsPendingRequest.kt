package tips.dto

/**
 * The request carries only the invoice id.
 */
data class TipsMarkAsPendingRequest(
    @P5.b("invoice_id") val invoiceId: Long,
)
