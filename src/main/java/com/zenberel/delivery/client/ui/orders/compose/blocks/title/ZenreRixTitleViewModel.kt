/*
 * Holds the title text and an optional tip, where null means no tip.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import app.orders.BlockViewModel

data class ZenreRixTitleViewModel(
    val text: String,
    val tip: ZenreRixBlock.Title.Tip?
) : BlockViewModel
