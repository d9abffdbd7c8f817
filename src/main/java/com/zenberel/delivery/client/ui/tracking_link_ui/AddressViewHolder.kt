/*
 * Keeps the row binding with the RecyclerView holder so adapters can reach its views.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

import androidx.recyclerview.widget.RecyclerView
import bindings.ItemBinding

class AddressViewHolder(
    val binding: ItemBinding
) : RecyclerView.ViewHolder(binding.root)
