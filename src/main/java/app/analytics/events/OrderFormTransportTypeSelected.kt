/*
 * Analytics event for picking a transport type, with the form context; only the event name reaches
 * AnalyticsEvent, so its other arguments keep their defaults.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class OrderFormTransportTypeSelected(
    @AnalyticsParam("context")
    val context: FormContext,
    @AnalyticsParam("transport_type")
    val transportType: String
) :
    AnalyticsEvent(
        "orderForm_transportType_selected"
    )
