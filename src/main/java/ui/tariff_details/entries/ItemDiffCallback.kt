package ui.tariff_details.entries

import androidx.recyclerview.widget.DiffUtil
import orderform.FormTypeViewItem

internal class ItemDiffCallback(
    oldItems: List<Any?>?,
    newItems: List<Any?>?,
) : DiffUtil.Callback() {
    private val oldItems = oldItems.orEmpty()
    private val newItems = newItems.orEmpty()

    // Callers name their list kind and adapter; items are told apart by their own type below.
    constructor(oldItems: List<Any?>?, newItems: List<Any?>?, kind: Int) : this(oldItems, newItems)
    constructor(oldItems: List<Any?>?, newItems: List<Any?>?, adapter: Any?, kind: Int) : this(oldItems, newItems)
    constructor(oldItems: List<Any?>?, newItems: List<Any?>?, kind: Int, detectMoves: Boolean) : this(oldItems, newItems)

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Matching uses data-class equality, so two entries count as the same item only when text and
     * icons, in order, are equal; a form-type card (FormTypeAdapter's kind 16) matches by its type,
     * so it stays the same card when its selection or price changes.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        if (oldItem is FormTypeViewItem && newItem is FormTypeViewItem) return oldItem.formType == newItem.formType
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Items other than EntryItemView are compared by equality.
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        if (oldItem !is EntryItemView || newItem !is EntryItemView) return oldItem == newItem

        // Icons are compared as sets, ignoring their order
        return oldItem.text == newItem.text &&
                oldItem.icons.containsAll(newItem.icons) &&
                newItem.icons.containsAll(oldItem.icons)
    }
}
