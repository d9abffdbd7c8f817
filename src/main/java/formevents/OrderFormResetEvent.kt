package formevents

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents

/** The order form was reset to its defaults. */
class OrderFormResetEvent(
    @AnalyticsParam("context") val context: OrderFormEvents.FormContext
) : AnalyticsEvent("orderForm_reset")
