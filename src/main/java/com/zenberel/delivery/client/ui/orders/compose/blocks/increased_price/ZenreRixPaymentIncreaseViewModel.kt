/*
 * Bundles the form data and settings that the presenter reads to build increase options.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.increased_price

import ad.ZenreRixData
import ad.ZenreRixSettings
import app.orders.BlockViewModel

data class ZenreRixPaymentIncreaseViewModel(
    val data: ZenreRixData,
    val settings: ZenreRixSettings
) : BlockViewModel
