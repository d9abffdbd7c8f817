/*
 * Analytics event for phone typing in the order form, with the form context and the point's index.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents

class OrderFormPhoneTypedEvent(
    @AnalyticsParam("context")
    val context: OrderFormEvents.FormContext,
    @AnalyticsParam("point_index")
    val pointIndex: Int,
) : AnalyticsEvent("orderForm_phone_typed")
