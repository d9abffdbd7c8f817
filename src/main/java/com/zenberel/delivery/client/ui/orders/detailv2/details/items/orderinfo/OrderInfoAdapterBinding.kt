/*
 * Fills an order info card row: when the list binds an OrderInfoItem, its title and text go into
 * the card's two text views.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.orderinfo

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.binding.ItemCardBinding as OrderInfoItemBinding
import order.info.OrderInfoItem

class OrderInfoAdapterBinding : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<*, *>) {
        // The block is rerun on each bind, so the casts assume this delegate pairs the card
        // binding with OrderInfoItem only.
        adapterDelegateViewBinding.bind {
            (adapterDelegateViewBinding.binding as OrderInfoItemBinding).run {
                titleTextView.text = (adapterDelegateViewBinding.item as OrderInfoItem).title
                subtitleTextView.text = (adapterDelegateViewBinding.item as OrderInfoItem).text
            }
        }
    }
}
