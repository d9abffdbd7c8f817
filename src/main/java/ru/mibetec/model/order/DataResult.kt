package ru.mibetec.model.order

import ru.mibetec.model.order.local.OrderDetails

/**
 * The success variant of OrderEntity. ErrorResult carries the failure case.
 */
class DataResult(
    val data: List<OrderDetails>
) : OrderEntity()

/** Wraps a list read from an untyped DataResource; its elements are the orders' OrderDetails. */
@Suppress("UNCHECKED_CAST")
fun DataResult(data: List<*>) = DataResult(data as List<OrderDetails>)
