/*
 * Order-form event orderForm_createOrderButton_clicked carrying the form context; its systems list
 * names only POSTHOG, and alternativeNames gives POSTHOG its own name,
 * client_orderForm_createOrderButton_clicked.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.events.OrderFormEvents

class OrderCreateButtonClickedEvent(
    @AnalyticsParam("context") val context: OrderFormEvents.FormContext
) : AnalyticsEvent(
    name = "orderForm_createOrderButton_clicked",
    alternativeNames = mapOf(
        AnalyticsSystemType.POSTHOG to "client_orderForm_createOrderButton_clicked",
    ),
    systems = listOf(
        AnalyticsSystemType.POSTHOG,
    )
)
