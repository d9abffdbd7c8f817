/*
 * Analytics event for picking a transport subtype, with the form context; only the event name
 * reaches AnalyticsEvent, so its other arguments keep their defaults.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class OrderFormTransportSubTypeSelected(
    @AnalyticsParam("context")
    val context: FormContext,
    @AnalyticsParam("transport_subtype")
    val transportSubType: String
) :
    AnalyticsEvent(
        "orderForm_transportSubType_selected"
    )
