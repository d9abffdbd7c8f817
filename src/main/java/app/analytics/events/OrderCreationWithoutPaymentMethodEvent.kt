/*
 * Order-form event orderForm_orderCreation_without_pm carrying the form context; its systems list
 * names only POSTHOG, and alternativeNames gives POSTHOG the longer name
 * client_orderForm_orderCreation_without_paymentMethod.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.events.OrderFormEvents

class OrderCreationWithoutPaymentMethodEvent(
    @AnalyticsParam("context") val context: OrderFormEvents.FormContext
) : AnalyticsEvent(
    name = "orderForm_orderCreation_without_pm",
    alternativeNames = mapOf(
        AnalyticsSystemType.POSTHOG to "client_orderForm_orderCreation_without_paymentMethod",
    ),
    systems = listOf(
        AnalyticsSystemType.POSTHOG,
    )
)
