package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

/**
 * Triggered when the user taps the actual "Create order" confirmation CTA.
 *
 * @param context The context from which the order is being created.
 */
class OrderConfirmationCreateButtonClick(@AnalyticsParam("context") val context: FormContext) :
    AnalyticsEvent(
        "orderConfirmation_createOrderButton_cl",
        mapOf(
            AnalyticsSystemType.POSTHOG to "client_orderConfirmation_createOrderButton_clicked",
        ),
        listOf(AnalyticsSystemType.POSTHOG),
    )
