/*
 * List item carrying one debt warning, with data-class value equality.
 */
package ui.orders

import ru.mibetec.client.ui.orders_list.page.order.OrdersDebtWarning

data class OrdersWarningItem(
    val warning: OrdersDebtWarning
) : ListItem
