package com.zenberel.delivery.client.ui.orders.details.map;

import navigation.BaseNavigator;

import ru.mibetec.model.order.local.OrderDetails;

/**
 * Navigation from the order map: messages, legend, back, plus the current order lookup.
 */
public interface DetailOrderMapNavigator extends BaseNavigator {
    void fromMapToOrderMessages_8Qnlf_0(long orderId);
    
    OrderDetails getOrder();
    
    void onMapBackPressed();
    
    void openLegend();
}
