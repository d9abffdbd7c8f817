package app.orders

/**
 * What one order-form block shows; a block presenter refreshes its view only when a newly built
 * model differs from the last one by equals.
 */
interface BlockViewModel
