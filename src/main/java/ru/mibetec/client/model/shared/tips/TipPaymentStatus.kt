package ru.mibetec.client.model.shared.tips

/**
 * The courier tip's payment state; status is the order's "tip_payment_status" value.
 */
enum class TipPaymentStatus(val status: String) {
    PENDING("pending"),
    PAID("paid"),
    FAILED("failed"),
}
