package ui.tariff_details.entries

import androidx.recyclerview.widget.DiffUtil

internal class ItemDiffCallback(
    private val oldItems: List<Any>,
    private val newItems: List<Any>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Matching uses data-class equality, so two entries count as the same item only when text and
     * icons, in order, are equal.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Both lists must hold only EntryItemView; any other element throws ClassCastException
        // here.
        val oldItem = oldItems[oldItemPosition] as EntryItemView
        val newItem = newItems[newItemPosition] as EntryItemView

        // Icons are compared as sets, ignoring their order
        return oldItem.text == newItem.text &&
                oldItem.icons.containsAll(newItem.icons) &&
                newItem.icons.containsAll(oldItem.icons)
    }
}
