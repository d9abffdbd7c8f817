/*
 * Holds the single address string that the completed-address block displays.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address

import app.orders.BlockViewModel

data class ZenreRixCompletedAddressViewModel(
    val address: String,
) : BlockViewModel
