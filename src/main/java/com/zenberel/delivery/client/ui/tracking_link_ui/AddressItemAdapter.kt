/*
 * Lists address items in a RecyclerView, with each row showing the item's number and its address
 * text. onCreateViewHolder inflates the row layout, looks up its two text views and wraps them in
 * a binding held by the view holder. onBindViewHolder fills that binding from items and sends row
 * taps to host.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemBinding
import androidx.viewbinding.ViewBindings
import com.zenberel.delivery.client.R
import ru.mibetec.base.utils.bindClick

class AddressItemAdapter(val host: AddressClickHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<AddressItemView> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The lambda captures the position at bind time, so a tap reports that index until the row
        // is bound again.
        holder.itemView.bindClick { host.invoke(position) }
        // The cast holds because onCreateViewHolder only ever returns an AddressViewHolder.
        val viewHolder = holder as AddressViewHolder
        val item = items[position]
        val itemBinding = viewHolder.binding
        itemBinding.titleView.text = item.number.toString()
        (itemBinding.extraView as TextView).text = item.address
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tracking_address, parent, false)
        // missingId tracks which lookup is in progress, so the exception names the first view that
        // was not found: number_text_view until it is found, then address_view.
        var missingId = R.id.number_text_view
        val numberView = ViewBindings.findChildViewById<View>(view, R.id.number_text_view) as TextView?
        if (numberView != null) {
            missingId = R.id.address_view
            val addressView = ViewBindings.findChildViewById<View>(view, R.id.address_view) as TextView?
            if (addressView != null) {
                val layout = view as ConstraintLayout
                return AddressViewHolder(ItemBinding(layout as ViewGroup, numberView, addressView as View, 3))
            }
        }
        // Reached only when one of the two lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
