/*
 * Builds an adapter delegate for ClientAddressesItem. It creates one empty vertical LinearLayout
 * per view holder, then on each bind fills it with one TextView per address. Each row's click
 * passes that row's address to onClick.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.client_address

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import clientaddressitems.ClientAddressesItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/** The address book's addresses as one block of rows, one row per address title. */
fun clientAddressListDelegate(onClick: (ClientAddressesItem.Item) -> Unit) =
    adapterDelegateViewBinding<ClientAddressesItem, Any, ViewBinding>({ _, parent ->
        val column = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        ViewBinding { column }
    }) {
        bind {
            val column = binding.root as LinearLayout
            // A recycled holder still has the previous item's rows, so without this clear a rebind
            // would stack new rows under the old ones.
            column.removeAllViews()
            item.items.forEach { address ->
                val row = TextView(context).apply { text = address.title }
                row.setOnClickListener { onClick(address) }
                column.addView(row)
            }
        }
    }
