package app.analytics.events

import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.vehicle_type.local.VehicleType

// The values that the order events report for the form's payment type, vehicle type and order status

fun PaymentType.toAnalyticsValue(): OrderFormEvents.PaymentType = when (this) {
    PaymentType.CASH -> OrderFormEvents.PaymentType.CASH
    PaymentType.BANK_CARD, PaymentType.QIWI -> OrderFormEvents.PaymentType.BANK_CARD
    PaymentType.LEGAL_ENTITY -> OrderFormEvents.PaymentType.BALANCE
    PaymentType.PAYMENT_SYSTEM -> OrderFormEvents.PaymentType.PAYMENT_SYSTEM
}

fun VehicleType.toAnalyticsValue(): String = name

// A status the events don't list, or none, reports as an order not yet created
fun Order.Status?.toAnalyticsValue(): OrderFormEvents.OrderStatus =
    OrderFormEvents.OrderStatus.values().firstOrNull { it.name == this?.name } ?: OrderFormEvents.OrderStatus.NOT_CREATED
