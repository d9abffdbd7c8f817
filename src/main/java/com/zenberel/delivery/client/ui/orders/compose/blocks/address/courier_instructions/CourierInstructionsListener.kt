package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions

import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressPresenter

/**
 * The address block that opened the courier instructions; its presenter gets their confirm and
 * cancel.
 */
interface CourierInstructionsListener {
    val presenter: ZenreRixAddressPresenter
}
