package analyticsevents

import app.analytics.events.MonetaryEvent
import app.analytics.events.MonetaryValue
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.events.OrderFormEvents

/** An order was created: the same values as OrderCreated, for the systems that take the precise event. */
class OrderCreatedPreciseEvent(
    @AnalyticsParam("context") val context: OrderFormEvents.FormContext,
    @AnalyticsParam("order_id") val orderId: String,
    @AnalyticsParam("payment_type") val paymentType: OrderFormEvents.PaymentType,
    @AnalyticsParam("has_insurance") val hasInsurance: Boolean,
    @AnalyticsParam("loading_services") val loadingServices: Boolean,
    @AnalyticsParam("notifications_client") val notificationsClient: Boolean,
    @AnalyticsParam("notifications_recipient") val notificationsRecipient: Boolean,
    @AnalyticsParam("tariff") val tariff: OrderFormEvents.FormType,
    @AnalyticsParam("has_buyout") val hasBuyout: Boolean,
    @AnalyticsParam("has_taking") val hasTaking: Boolean,
    @AnalyticsParam("addresses_count") val addressesCount: Int,
    @AnalyticsParam("has_route_optimization") val hasRouteOptimization: Boolean,
    @AnalyticsParam("door_to_door") val doorToDoor: Boolean?,
    @AnalyticsParam("transport_type") val transportType: String?,
    @AnalyticsParam("transport_subtype") val transportSubtype: String?,
    monetaryValue: MonetaryValue
) : MonetaryEvent(
    name = "order_created_precise",
    systems = listOf(
        AnalyticsSystemType.FIREBASE,
        AnalyticsSystemType.CHAT,
        AnalyticsSystemType.APPS_FLYER,
    ),
    monetaryValue = monetaryValue
)
