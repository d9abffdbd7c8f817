/*
 * Immutable display state for the same-day weight block, holding weight text, optional error,
 * vehicle name and icon.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight

import androidx.annotation.DrawableRes
import app.orders.BlockViewModel

data class ZenreRixSameDayWeightViewModel(
    val totalWeight: String,
    val weightError: String?,
    val vehicleTypeName: String?,
    @DrawableRes
    val vehicleIcon: Int?,
) : BlockViewModel
