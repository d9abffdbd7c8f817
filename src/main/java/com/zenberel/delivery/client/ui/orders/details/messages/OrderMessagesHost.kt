/*
 * Supplies the messages screen's order and handles its back press.
 */
package com.zenberel.delivery.client.ui.orders.details.messages

import ru.mibetec.model.order.local.OrderDetails

interface OrderMessagesHost {
   val order: OrderDetails

   fun onMessagesBackPressed()
}
