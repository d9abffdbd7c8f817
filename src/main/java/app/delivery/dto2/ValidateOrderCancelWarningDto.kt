package app.delivery.dto2

import com.google.gson.annotations.SerializedName

/**
 * contentHtml holds HTML markup, and the penalty amount arrives as a string.
 */
data class ValidateOrderCancelWarningDto(
    @SerializedName("code")
    val code: String,
    @SerializedName("content_html")
    val contentHtml: String?,
    @SerializedName("client_penalty_amount")
    val clientPenaltyAmount: String?
) {
    /** The fields under the names that the order summary mapping reads into OrderWarning. */
    val title: String get() = code
    val message: String? get() = contentHtml
    val amount: String? get() = clientPenaltyAmount
}
