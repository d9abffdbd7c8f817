/*
 * Carries a switch block's state: its title, an optional Description hint, a checked flag and
 * optional error text.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option

import app.orders.BlockViewModel

data class ZenreRixSwitchViewModel(val title: String,
                                       val hint: Description?,
                                       val isChecked: Boolean,
                                       val error: String?) : BlockViewModel
