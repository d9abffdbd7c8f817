/*
 * Binds a DateViewItem to its layout, showing its label and passing that same item to
 * onDateClicked on a root click.
 */
package app.ui.dateitems

import app.binding.DateItemBinding
import adapter.ItemViewHolder
import adapter.ViewItem

internal class DateViewHolder(
        val binding: DateItemBinding,
        val onDateClicked: (DateViewItem) -> Unit
) : ItemViewHolder(binding.root) {
    override fun bind(viewItem: ViewItem) {
        // The adapter must pass only DateViewItem here, since this cast throws otherwise.
        viewItem as DateViewItem
        binding.label.text = viewItem.label
        binding.root.setOnClickListener {
            onDateClicked(viewItem)
        }
    }
}
