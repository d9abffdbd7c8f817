/*
 * Pairs a payment method with the order form types it applies to.
 */
package appconfig2

import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentMethod

data class PaymentOption(val method: PaymentMethod, val types: List<OrderFormType>)
