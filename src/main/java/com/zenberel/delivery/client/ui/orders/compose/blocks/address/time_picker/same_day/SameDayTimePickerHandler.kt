/*
 * Routes a click on a picker list item to the fragment's presenter, treating the item as a date
 * when kind is 0 and as a delivery interval for any other kind.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import app.ui.dateitems.DateViewItem
import app.dayinterval.DeliveryIntervalViewItem

/**
 * The kind value is fixed at construction, so each instance serves exactly one list.
 */
class SameDayTimePickerHandler(
    private val fragment: SameDayTimePickerFragment,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                // Throws ClassCastException if a non-date item reaches the kind 0 handler.
                p1 as DateViewItem
                fragment.presenter.onDateClicked(p1.date)
            }
            else -> {
                // Any kind other than 0 lands here, so the item must be a DeliveryIntervalViewItem
                // or the cast throws.
                p1 as DeliveryIntervalViewItem
                fragment.presenter.onDeliveryIntervalClicked(p1.deliveryInterval)
            }
        }
    }
}
