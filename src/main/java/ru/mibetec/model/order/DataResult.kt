package ru.mibetec.model.order

import ru.mibetec.model.order.local.OrderDetails

/**
 * The success variant of OrderEntity. ErrorResult carries the failure case.
 */
class DataResult(
    val data: List<OrderDetails>
) : OrderEntity()
