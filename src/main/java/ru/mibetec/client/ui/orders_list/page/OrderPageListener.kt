package ru.mibetec.client.ui.orders_list.page

/**
 * The orders list screen as the parent of its pages. The pages reach its presenter by casting it to
 * OrdersListFragment.
 */
interface OrderPageListener
