/*
 * Holds the payment URLs of one invoice; the second constructor copies each field from the
 * transfer object.
 */
package quarotec

import tips.dto.QuaroTecSettingsDto

data class QuaroTecSettings(
    val invoiceId: Long,
    val paymentUrl: String,
    val paymentRedirectSuccessUrl: String,
    val paymentRedirectFailUrl: String
) {
    constructor(dto: QuaroTecSettingsDto) : this(
        dto.invoiceId,
        dto.paymentUrl,
        dto.paymentRedirectSuccessUrl,
        dto.paymentRedirectFailUrl
    )
}
