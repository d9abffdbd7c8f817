/*
 * Shows a delivery interval row's label and passes the whole item to the callback when the row is
 * tapped.
 */
package app.dayinterval

import adapter.ItemViewHolder
import adapter.ViewItem
import app.binding.DeliveryIntervalItemBinding
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval

class DeliveryIntervalViewHolder(
    val binding: DeliveryIntervalItemBinding,
    val onDeliveryIntervalClicked: (DeliveryIntervalViewItem) -> Unit,
) : ItemViewHolder(binding.root) {

    override fun bind(viewItem: ViewItem) {
        // Any other ViewItem type throws ClassCastException here.
        val item = viewItem as DeliveryIntervalViewItem
        binding.title.text = item.label
        binding.root.setOnClickListener { onDeliveryIntervalClicked(item) }
    }
}
