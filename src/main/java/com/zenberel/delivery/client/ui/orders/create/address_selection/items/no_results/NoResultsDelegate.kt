/*
 * Shows an AddressSelectionMessage in the platform's one-line row.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.no_results

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import selectionmessages.AddressSelectionMessage
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.inflateItem

/** A hint row, such as the too-short or nothing-found message. */
fun noResultsDelegate() =
    adapterDelegateViewBinding<AddressSelectionMessage, Any, ViewBinding>(inflateItem(android.R.layout.simple_list_item_1)) {
        // The text is replaced on every bind, so a recycled row shows the current item's message
        // instead of the last one.
        bind { (binding.root as TextView).text = item.text }
    }
