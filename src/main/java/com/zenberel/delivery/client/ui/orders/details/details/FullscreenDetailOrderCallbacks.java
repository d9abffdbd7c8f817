package com.zenberel.delivery.client.ui.orders.details.details;

import ru.mibetec.model.order.local.OrderDetails;

/**
 * Host hooks for the fullscreen details: back, messages for an order id, and the current order.
 */
public interface FullscreenDetailOrderCallbacks {
	void onDetailFullscreenBackPressed();
	void onMessagesPressed(long orderId);

	OrderDetails getOrder();
}
