package formevents

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents

/** The submitted order form had no local error. */
class SubmitOrderValidEvent(
    @AnalyticsParam("context") val context: OrderFormEvents.FormContext
) : AnalyticsEvent("orderForm_createOrder_valid")
