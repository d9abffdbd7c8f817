/*
 * Carries the courier, order and entry point for the courierTips_failure event; as a data class,
 * events with equal fields compare equal.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.CourierTipsEvents.EntryPoint

data class Failure(
    @AnalyticsParam("courier_id") val courierId: String,
    @AnalyticsParam("order_id") val orderId: String,
    @AnalyticsParam("entry_point") val entryPoint: EntryPoint
) : AnalyticsEvent("courierTips_failure")
