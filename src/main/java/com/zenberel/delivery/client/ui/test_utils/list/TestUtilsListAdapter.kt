/*
 * Adapter for the dev-menu list. Each item's own viewType picks the holder layout, and the type
 * passed in decides which single layout id is accepted. RecyclerView calls getItemViewType for a
 * position, passes that value to onCreateViewHolder to inflate a SimpleViewHolder, and then
 * onBindViewHolder hands the item at that position to the holder's bind.
 */
package com.zenberel.delivery.client.ui.test_utils.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.databinding.PickupDateItemBinding
import com.zenberel.delivery.client.databinding.QuickMoveSenderRecipientItemBinding
import holders.SimpleViewHolder
import adapter.ItemViewHolder
import adapter.ViewItem
import com.zenberel.delivery.client.R

class TestUtilsListAdapter(
    val viewItems: List<ViewItem>,
    val type: Int,
) : RecyclerView.Adapter<ItemViewHolder>() {
    /**
     * Both branches return the item's own viewType, and that value is what RecyclerView later
     * passes to onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            0 -> viewItems[position].viewType
            else -> viewItems[position].viewType
        }
    }

    override fun getItemCount(): Int {
        return when (type) {
            0 -> viewItems.size
            else -> viewItems.size
        }
    }

    /**
     * The holder here was created, or recycled, for this same item's viewType, so bind receives an
     * item whose layout already matches.
     */
    override fun onBindViewHolder(
        viewHolder: ItemViewHolder,
        position: Int
    ) {
        when (type) {
            0 -> viewHolder.bind(viewItems[position])
            else -> viewHolder.bind(viewItems[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        // Type 0 accepts only R.id.test_utils_list_2 and any other type only R.id.test_utils_list_1; any other view type
        // throws IllegalStateException.
        return when (type) {
            0 -> {
                when (viewType) {
                    // attachToRoot is false because RecyclerView adds the item view to the parent
                    // itself, while passing parent still gives the inflated view its layout
                    // params.
                    R.id.test_utils_list_2 -> SimpleViewHolder(
                        PickupDateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    )
                    else -> throw IllegalStateException("Unknown view type")
                }
            }
            else -> {
                when (viewType) {
                    R.id.test_utils_list_1 -> SimpleViewHolder(
                        QuickMoveSenderRecipientItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    )
                    else -> throw IllegalStateException("Unknown view type")
                }
            }
        }
    }
}
