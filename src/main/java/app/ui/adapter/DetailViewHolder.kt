/*
 * Holds one DateItemBinding row for a RecyclerView and keeps the MixedItemsAdapter as its
 * listener; the root view gets its ClickDispatcher once, when the holder is built.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import app.binding.DateItemBinding
import app.ui.list.MixedItemsAdapter

import com.zenberel.delivery.client.ui.recipient_point_detail.detail.ClickDispatcher

class DetailViewHolder(
        val binding: DateItemBinding,
        val listener: MixedItemsAdapter
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener(ClickDispatcher(this, 11))
    }
}
