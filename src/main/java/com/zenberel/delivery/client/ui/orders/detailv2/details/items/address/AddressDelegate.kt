/*
 * Builds the adapter delegate for address items. AddressItemMatcher picks which list entries it
 * handles, and the factory lambda creates each holder's view binding. One AddressItemBinder per
 * holder then runs on every bind, carrying the callbacks passed in here to the row and its
 * listeners.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.address

import address.Address2 as AddressItem
import app.legend.DelegateBindingFactory
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.marker.map.TwoColorBoldTextBuilder
import app.binding.ExpandableItemBinding as AddressItemBinding

fun addressDelegate(
    twoColorTextBuilder: TwoColorBoldTextBuilder,
    onItemExpanded: (AddressItem) -> Unit,
    onItemCollapsed: (AddressItem) -> Unit,
    onDownloadSignOrPlacePressed: (AddressItem) -> Unit,
    onAddressPhonePressed: (AddressItem) -> Unit,
    onScrollToExpandedAddressesRequired: () -> Unit
): AdapterDelegate<List<Any>> {
    return adapterDelegateViewBinding<AddressItem, Any, AddressItemBinding>(
        { inflater, parent -> DelegateBindingFactory(16)(inflater, parent) as AddressItemBinding },
        AddressItemMatcher,
        LayoutInflaterProvider
    ) {
        // This runs once per created holder. The binder reads holder.item on each call, so one
        // instance serves every item the holder is recycled for.
        bind(
            AddressItemBinder(
                holder = this,
                onScrollToExpandedAddressesRequired = onScrollToExpandedAddressesRequired,
                twoColorTextBuilder = twoColorTextBuilder,
                onItemCollapsed = onItemCollapsed,
                onItemExpanded = onItemExpanded,
                onDownloadSignOrPlacePressed = onDownloadSignOrPlacePressed,
                onAddressPhonePressed = onAddressPhonePressed
            )
        )
    }
}
