/*
 * Turns a tap on the row header into an expand or collapse request for the holder's current item.
 * The animation itself happens on the next bind.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.address

import address.Address2 as AddressItem
import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.binding.ExpandableItemBinding as AddressItemBinding

internal class ExpandCollapseClickListener(
    private val holder: AdapterDelegateViewBindingViewHolder<AddressItem, AddressItemBinding>,
    private val onItemCollapsed: (AddressItem) -> Unit,
    private val onItemExpanded: (AddressItem) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Because this reads the view's isExpanded, a tap on an open row requests collapse and a
        // tap on a closed row requests expand.
        if (holder.binding.expandableContent.isExpanded) {
            onItemCollapsed(holder.item)
        } else {
            onItemExpanded(holder.item)
        }
    }
}
