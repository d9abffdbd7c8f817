package com.zenberel.delivery.client.ui.orders.details.messages;

import ru.mibetec.model.order.local.OrderDetails;

/**
 * Supplies the shown order and receives back presses from the messages screen.
 */
public interface OrderMessagesHost {
   OrderDetails getOrder();

   void onMessagesBackPressed();
}
