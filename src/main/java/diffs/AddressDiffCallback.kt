package diffs

import address.Address2
import androidx.recyclerview.widget.DiffUtil

/** Diff of the order details' address rows: a row keeps its place by index, and changes when any field does. */
class AddressDiffCallback(oldItems: List<Any>?, private val newItems: List<Any>) : DiffUtil.Callback() {
    private val oldItems = oldItems.orEmpty()

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (oldItems[oldItemPosition] as Address2).index == (newItems[newItemPosition] as Address2).index

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
