package ui.orders

/** A row of the orders and recipient-points lists; the adapters pick the row's view by its class. */
interface ListItem
