/*
 * Holds the two texts the block shows, and data class equality compares both of them.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable

import app.orders.BlockViewModel

data class ZenreRixFormTypeUnavailableViewModel(
    val title: String,
    val subtitle: String
) : BlockViewModel
