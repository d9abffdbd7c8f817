/*
 * Holds display-ready text for the transport-and-weight block as built by the presenter;
 * totalWeight is formatted text, and weightError is null when no error is shown.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight

import app.orders.BlockViewModel

data class ZenreRixTransportAndWeightViewModel(
    val vehicleTypeName: String,
    val subtypes: ArrayList<ZenreRixVehicleSubtypeViewModel>,
    val selectedSubtype: ZenreRixVehicleSubtypeViewModel?,
    val isCustomWeight: Boolean,
    val totalWeight: String,
    val weightError: String?,
    val description: String?,
    val customWeightHint: String
) : BlockViewModel
