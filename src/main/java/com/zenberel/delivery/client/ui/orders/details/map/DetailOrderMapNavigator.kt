/*
 * Map screen's outward calls: open order messages or legend, go back, read order.
 */
package com.zenberel.delivery.client.ui.orders.details.map

import ru.mibetec.model.order.local.OrderDetails

interface DetailOrderMapNavigator {
    fun fromMapToOrderMessages(orderId: Long)

    val order: OrderDetails

    fun onMapBackPressed()

    fun openLegend()
}
