/*
 * Matches only OrderInfoItem entries; the list and position arguments play no part.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.orderinfo

import order.info.OrderInfoItem

object OrderInfoItemPredicate : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean = item is OrderInfoItem
}
