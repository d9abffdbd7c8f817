@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zenberel.delivery.client.ui.orders.details.details.items.address

import address.Address2
import address.AddressDelegateBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.legend.DelegateBindingFactory
import app.marker.map.TwoColorBoldTextBuilder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate

/** Address rows: binding type 16 (expandable address row), bound by AddressDelegateBinder. */
@Suppress("UNCHECKED_CAST")
fun addressDelegate(
    twoColorTextBuilder: TwoColorBoldTextBuilder,
    onItemExpanded: (Address2) -> Unit,
    onItemCollapsed: (Address2) -> Unit,
    onDownloadSignOrPlacePressed: (Address2) -> Unit,
    onAddressPhonePressed: (Address2) -> Unit,
    onScrollToExpandedAddressesRequired: () -> Unit,
): AdapterDelegate<List<Any>> =
    DslViewBindingListAdapterDelegate<Address2, Any, ViewBinding>(
        DelegateBindingFactory(16) as (LayoutInflater, ViewGroup) -> ViewBinding,
        AddressItemMatcher,
        // AddressDelegateBinder hands its fifth argument to the row's download click and its
        // sixth to the phone button.
        AddressDelegateBinder(
            onScrollToExpandedAddressesRequired, twoColorTextBuilder, onItemCollapsed, onItemExpanded,
            onDownloadSignOrPlacePressed, onAddressPhonePressed
        ),
        AddressInflater
    )
