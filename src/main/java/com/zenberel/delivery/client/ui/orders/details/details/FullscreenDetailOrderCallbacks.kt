/*
 * Callbacks for back presses and opening an order's messages, plus the order being shown.
 */
package com.zenberel.delivery.client.ui.orders.details.details

import ru.mibetec.model.order.local.OrderDetails

interface FullscreenDetailOrderCallbacks {
	fun onDetailFullscreenBackPressed()
	fun onMessagesPressed(orderId: Long)

	val order: OrderDetails
}
