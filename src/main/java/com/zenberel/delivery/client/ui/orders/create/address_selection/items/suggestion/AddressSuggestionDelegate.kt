/*
 * Binds an AddressSuggestionViewItem to the platform's two-line row, with the street-level address
 * in text1 and the city-level address in text2.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.suggestion

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.address.selection.AddressSuggestionViewItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.inflateItem

/** A suggestion: the street-level address over the city. */
fun addressSuggestionDelegate(onClick: (AddressSuggestionViewItem) -> Unit) =
    adapterDelegateViewBinding<AddressSuggestionViewItem, Any, ViewBinding>(inflateItem(android.R.layout.simple_list_item_2)) {
        // Attached once per holder, outside bind. item is resolved when the click happens, so it
        // is the suggestion currently bound, not the first one.
        binding.root.setOnClickListener { onClick(item) }
        bind {
            binding.root.findViewById<TextView>(android.R.id.text1).text = item.streetLevelAddress
            binding.root.findViewById<TextView>(android.R.id.text2).text = item.cityLevelAddress
        }
    }
