/*
 * Forwards a tap on an address row's action button to the phone callback, passing the item the
 * holder shows when the tap happens.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.address

import address.Address2 as AddressItem
import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.binding.ExpandableItemBinding as AddressItemBinding

internal class ActionClickListener(
    private val onAddressPhonePressed: (AddressItem) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<AddressItem, AddressItemBinding>
) : View.OnClickListener {
    override fun onClick(v: View) {
        // holder.item is read on each click, so a recycled holder reports its current item, not
        // the one it was first bound to.
        onAddressPhonePressed(holder.item)
    }
}
