/*
 * Describes one payment-increase choice: its labels, message, enabled and selected flags, and
 * percent.
 */
package ru.mibetec.client.ui.orders_list.page.order

data class PaymentIncreaseOption(
    val text: String,
    val hint: String,
    val message: String,
    val enabled: Boolean,
    val selected: Boolean,
    val percent: Double,
)
