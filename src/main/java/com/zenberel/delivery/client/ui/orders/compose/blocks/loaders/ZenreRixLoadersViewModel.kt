/*
 * Carries the form data and settings that ZenreRixLoadersPresenter reads to refresh the loaders
 * block.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.loaders

import ad.ZenreRixData
import ad.ZenreRixSettings
import app.orders.BlockViewModel

data class ZenreRixLoadersViewModel(
    val data: ZenreRixData,
    val settings: ZenreRixSettings,
) : BlockViewModel
