package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option

/**
 * Plain text triple; none of the three fields may be null.
 */
data class Description(
    val title: String,
    val body: String,
    val button: String,
)
