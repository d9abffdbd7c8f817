package com.zenberel.delivery.client.ui.orders.details.map;

import ru.mibetec.model.order.local.OrderDetails;

/**
 * Navigation from the order map: messages, legend, back, plus the current order lookup.
 */
public interface DetailOrderMapNavigator {
    void fromMapToOrderMessages(long orderId);
    
    OrderDetails getOrder();
    
    void onMapBackPressed();
    
    void openLegend();
}
