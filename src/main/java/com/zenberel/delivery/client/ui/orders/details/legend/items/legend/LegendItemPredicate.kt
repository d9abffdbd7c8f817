/*
 * Accepts a list entry as a legend row only when it is a LegendItem, whatever the list and
 * position.
 */
package com.zenberel.delivery.client.ui.orders.details.legend.items.legend

import app.legend.LegendItem

object LegendItemPredicate : ((Any?, List<Any?>, Int) -> Boolean) {
    override fun invoke(item: Any?, parent: List<Any?>, position: Int): Boolean {
        return item is LegendItem
    }
}
