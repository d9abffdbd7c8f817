package com.zenberel.delivery.client.ui.orders.detailv2.details.items.orderinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenberel.delivery.client.databinding.OrderInfoItemBinding

class OrderInfoBindingCreator : (LayoutInflater, ViewGroup) -> ViewBinding {
    /**
     * Passing false leaves attaching to the list; the parent only supplies layout params.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewBinding = OrderInfoItemBinding.inflate(inflater, parent, false)
}
