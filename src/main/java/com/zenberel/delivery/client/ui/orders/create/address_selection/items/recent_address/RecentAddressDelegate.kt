/*
 * Binds a RecentAddressItem to the platform's two-line row: the address in text1, and the
 * recipient name and phone in text2.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.recent_address

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import recentaddressitems.RecentAddressItem
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.inflateItem

/** A recent address: the address over the recipient's name and phone. */
fun recentAddressDelegate(onClick: (RecentAddressItem) -> Unit) =
    adapterDelegateViewBinding<RecentAddressItem, Any, ViewBinding>(inflateItem(android.R.layout.simple_list_item_2)) {
        // Set once when the holder is created. item is read at click time, so the click reports
        // whichever item was last bound.
        binding.root.setOnClickListener { onClick(item) }
        bind {
            binding.root.findViewById<TextView>(android.R.id.text1).text = item.address
            // listOfNotNull drops a null name or phone. With a null name and a set phone, only the
            // phone shows, with no leading comma. If both are null, the text is empty.
            binding.root.findViewById<TextView>(android.R.id.text2).text = listOfNotNull(item.recipientName, item.phone).joinToString(", ")
        }
    }
