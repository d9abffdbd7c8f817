package com.zenberel.delivery.client.ui.orders.detailv2.details.items.orderinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemCardBinding as OrderInfoItemBinding

class OrderInfoBindingCreator : (LayoutInflater, ViewGroup) -> ViewBinding {
    /**
     * The row is inflated unattached: the list attaches it; the parent only supplies layout params.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewBinding = OrderInfoItemBinding.inflate(inflater, parent)
}
