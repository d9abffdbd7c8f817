/*
 * Callbacks the orders list uses to report user actions; the order-specific ones receive the
 * tapped OrderDetails.
 */
package ru.mibetec.client.ui.orders_list.page.order;

import ru.mibetec.model.order.local.OrderDetails;

public interface OrderListActions {
    public void orderDetailsClick(OrderDetails orderDetails);
    public void orderMenuClick(OrderDetails orderDetails);

    /**
     * rating carries the score the user picked for that order.
     */
    public void rateClick(OrderDetails orderDetails, int rating);

    public void onDebtOrdersWarningPressed();

    public void createOrderClick();

    public void createBuyoutOrderClick();
}
