package ru.mibetec.model.compose_order

import app.analytics.Analytics
import app.analytics.events.OrderFormOpened
import app.analytics.events.OrderFormTransportSubTypeSelected
import app.analytics.events.OrderFormTransportTypeSelected
import app.analytics.events.TariffComparisonOpened
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType
import ru.mibetec.model.analytics.events.OrderFormEvents.OrderStatus
import ru.mibetec.model.analytics.events.OrderFormEvents.PromocodeInputType
import ru.mibetec.model.analytics.events.OrderFormEvents.SyveViaOpenAction
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.vehicle_type.local.VehicleType

/**
 * Analytics of one order form: the context its origin gives every event, how the promo code was
 * entered, and the form's opening, tariff-comparison and transport events.
 */
class OrderFormAnalytics(origin: ZenreRixOrigin, val mibetecAnalytics: MibetecAnalytics) {

    val formContext: FormContext = when (origin) {
        ZenreRixOrigin.NEW -> FormContext.CREATE
        ZenreRixOrigin.EDIT -> FormContext.EDIT
        ZenreRixOrigin.CLONE -> FormContext.CLONE
    }

    var promocodeInputType: PromocodeInputType = PromocodeInputType.TYPED

    /** Tariff comparison opened on [formType]: from its card when [fromCard], else by a tap on its disclosure. */
    fun w(fromCard: Boolean, formType: OrderFormType) {
        val action = if (fromCard) SyveViaOpenAction.LONG_TAP else SyveViaOpenAction.TAP
        Analytics.trackEvent(TariffComparisonOpened(formContext, FormType.fromOrderFormType(formType), action))
    }

    /** The form was opened; [status] is the edited or repeated order's, null for a new order. */
    fun v(formType: OrderFormType, status: Order.Status?) {
        val orderStatus = OrderStatus.entries.firstOrNull { it.name == status?.name } ?: OrderStatus.NOT_CREATED
        Analytics.trackEvent(OrderFormOpened(formContext, orderStatus, FormType.fromOrderFormType(formType)))
    }

    /** A transport type, or a subtype when it has a parent, was chosen. */
    fun x(vehicleType: VehicleType) {
        Analytics.trackEvent(
            if (vehicleType.parentId == null) OrderFormTransportTypeSelected(formContext, vehicleType.name)
            else OrderFormTransportSubTypeSelected(formContext, vehicleType.name)
        )
    }
}
