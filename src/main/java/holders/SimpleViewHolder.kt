/*
 * Serves two row layouts through one holder: the pickup-date layout has no subtitle view, so
 * subtitle is null there. bind fills the views according to the item's class.
 */
package holders

import android.view.View
import android.widget.TextView
import adapter.ItemViewHolder
import adapter.ViewItem
import app.overrideconfig.OverrideConfigAddressItem
import com.zenberel.delivery.client.databinding.PickupDateItemBinding
import com.zenberel.delivery.client.databinding.QuickMoveSenderRecipientItemBinding
import items.ActionViewItem

/**
 * Shows one test-utils row: its title and, where the layout has one, its subtitle; a tap runs the
 * row's action.
 */
class SimpleViewHolder(private val title: TextView, private val subtitle: TextView?, root: View) : ItemViewHolder(root) {
    constructor(binding: PickupDateItemBinding) : this(binding.title, null, binding.root)
    constructor(binding: QuickMoveSenderRecipientItemBinding) : this(binding.title, binding.subtitle, binding.root)

    /**
     * Any other item class leaves the views and the previous click listener as they were, which
     * matters when a recycled view receives such an item.
     */
    override fun bind(viewItem: ViewItem) {
        when (viewItem) {
            is ActionViewItem -> {
                title.text = viewItem.title()
                itemView.setOnClickListener { viewItem.action() }
            }
            is OverrideConfigAddressItem -> {
                title.text = viewItem.title()
                // With the pickup-date layout the subtitle is dropped without error.
                subtitle?.text = viewItem.subtitle().toString()
                itemView.setOnClickListener { viewItem.onClick() }
            }
        }
    }
}
