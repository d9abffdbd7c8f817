/*
 * Holds the values read from the compose screen's fragment arguments as one Serializable object;
 * origin and isBuyoutOrder are the only non-null fields.
 */
package com.zenberel.delivery.client.ui.orders.compose

import app.delivery.model.OrderIdParams
import java.io.Serializable
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.compose_order.local.ZenreRixOrigin

data class Parameters (
    val origin: ZenreRixOrigin,
    val referenceOrderId: OrderIdParams?,
    val isBuyoutOrder: Boolean,
    val orderFormType: OrderFormType?,
    val vehicleTypeId: Long?,
    val promocode: String?
) : Serializable
