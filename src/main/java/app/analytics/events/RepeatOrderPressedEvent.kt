/*
 * Analytics event for pressing repeat order, passing the order id and the press source as the
 * parameters repeat_order_id and source.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.events.OrderDetailsEvents

/**
 * Sent to Firebase and PostHog; the PostHog name is a separate string in alternativeNames.
 */
data class RepeatOrderPressedEvent(
    @AnalyticsParam("repeat_order_id")
    val repeatOrderId: String,
    @AnalyticsParam("source")
    val source: OrderDetailsEvents.RepeatSource,
) : AnalyticsEvent(
    name = "repeatOrder_pressed",
    alternativeNames = mapOf(
        AnalyticsSystemType.POSTHOG to "client_repeatOrder_pressed",
    ),
    systems = listOf(
        AnalyticsSystemType.FIREBASE,
        AnalyticsSystemType.POSTHOG,
    ),
) {

    /**
     * The label RepeatTapped matches neither the class name nor either analytics name, so
     * searching printed output for repeatOrder will not find it.
     */
    override fun toString(): String =
        "RepeatTapped(repeatOrderId=$repeatOrderId, source=$source)"
}
