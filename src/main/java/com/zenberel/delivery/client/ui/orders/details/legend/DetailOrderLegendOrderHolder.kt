/*
 * Exposes a single OrderDetails value for code holding this interface.
 */
package com.zenberel.delivery.client.ui.orders.details.legend

import ru.mibetec.model.order.local.OrderDetails

interface DetailOrderLegendOrderHolder {
    val order: OrderDetails
}
