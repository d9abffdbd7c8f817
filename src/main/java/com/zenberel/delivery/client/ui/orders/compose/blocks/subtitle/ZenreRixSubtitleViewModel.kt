/*
 * Holds the single text that a subtitle block shows.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle

import app.orders.BlockViewModel

data class ZenreRixSubtitleViewModel(val text: String) : BlockViewModel
