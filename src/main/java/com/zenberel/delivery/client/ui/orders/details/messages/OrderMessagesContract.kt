package com.zenberel.delivery.client.ui.orders.details.messages

import app.nav.Named

/**
 * Screens that the order messages flow opens inside its container.
 */
interface OrderMessagesContract {
    fun createOrderNotificationsScreen(orderId: Long): Named
}
