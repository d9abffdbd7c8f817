/*
 * Holds one payment-increase button's state: its percent, label, and enabled and selected flags.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.increased_price

data class IncreaseOption(
    val enabled: Boolean = true,
    val percent: Double,
    val selected: Boolean = false,
    val text: String
)
