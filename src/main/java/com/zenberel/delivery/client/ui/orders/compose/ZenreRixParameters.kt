package com.zenberel.delivery.client.ui.orders.compose

import app.delivery.model.OrderIdParams
import java.io.Serializable
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.compose_order.local.ZenreRixOrigin

/**
 * What the order form screen opens with: the origin, the order it edits or repeats, and the form
 * type, vehicle type and promo code to start with. ZenreRixRootFunction reads them from the
 * fragment's arguments.
 */
data class ZenreRixParameters(
    val origin: ZenreRixOrigin,
    val referenceOrderId: OrderIdParams?,
    val isBuyoutOrder: Boolean,
    val orderFormType: OrderFormType?,
    val vehicleTypeId: Long?,
    val promocode: String?
) : Serializable
