/*
 * Holds the weight label, optional error and description the fragment renders.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.weight

import app.orders.BlockViewModel

data class ZenreRixWeightViewModel(
  val totalWeight: String,
  val weightError: String?,
  val description: String?
) : BlockViewModel
