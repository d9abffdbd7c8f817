/*
 * Feeds a delegate-based RecyclerView adapter. In mode 2 each new list is diffed against the
 * current one and only the changes are dispatched, while other modes replace the list through the
 * superclass.
 */
package app.recycler

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ui.tariff_details.entries.ItemDiffCallback

class ListSubmitter(
    adapterDelegates: Array<AdapterDelegate<List<Any>>>,
    val mode: Int,
) : ListDelegationAdapter<List<Any>>(*adapterDelegates) {
    
    override fun setItems(items: List<Any>?) {
        return when (mode) {
            2 -> this.submitItems(items)
            else -> super.setItems(items)
        }
    }

    fun submitItems(items: List<Any>?) {
        // A null current list is diffed as empty.
        val old = this.items ?: emptyList()
        this.items = items
        DiffUtil.calculateDiff(
            ItemDiffCallback(
                old,
                items,
                15,
                false,
            ), true
        ).dispatchUpdatesTo(this)
    }
}
