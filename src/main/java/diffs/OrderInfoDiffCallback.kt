package diffs

import androidx.recyclerview.widget.DiffUtil
import order.info.OrderInfoItem

/** Diff of the order details' info rows: a row is the same by title, and changes with its text. */
class OrderInfoDiffCallback(oldItems: List<Any>?, private val newItems: List<Any>) : DiffUtil.Callback() {
    private val oldItems = oldItems.orEmpty()

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (oldItems[oldItemPosition] as OrderInfoItem).title == (newItems[newItemPosition] as OrderInfoItem).title

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
