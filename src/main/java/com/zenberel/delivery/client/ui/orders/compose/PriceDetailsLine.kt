/*
 * One row of a price breakdown: a title, a preformatted amount and a color resource.
 */
package com.zenberel.delivery.client.ui.orders.compose

import androidx.annotation.ColorRes

data class PriceDetailsLine(
    val title: String,
    val amount: String,
    @ColorRes val colorRes: Int
)
