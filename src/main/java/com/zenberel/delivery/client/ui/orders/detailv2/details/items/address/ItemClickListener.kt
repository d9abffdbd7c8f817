/*
 * Forwards a tap on a download row to the download callback with the address item the holder
 * currently shows.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.address

import address.Address2 as AddressItem
import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.binding.ExpandableItemBinding as AddressItemBinding

internal class ItemClickListener(
    private val onDownloadSignOrPlacePressed: (AddressItem) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<AddressItem, AddressItemBinding>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // holder.item is read at click time, so recycling the holder changes which item is
        // reported.
        onDownloadSignOrPlacePressed(holder.item)
    }
}
