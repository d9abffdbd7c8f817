/*
 * Holds the title and subtitle text of a debt warning.
 */
package ru.mibetec.client.ui.orders_list.page.order

data class OrdersDebtWarning(
    val title: String,
    val subtitle: String,
)
