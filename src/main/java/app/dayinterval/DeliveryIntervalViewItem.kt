/*
 * Pairs a same-day delivery interval with its display label, with a resource id serving as its
 * list view type.
 */
package app.dayinterval

import adapter.ViewItem
import com.zenberel.delivery.client.R
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval

data class DeliveryIntervalViewItem(
    val deliveryInterval: SameDayDeliveryInterval,
    val label: String,
) : ViewItem() {

    override fun getViewType(): Int = R.id.delivery_interval_item
}
