package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

/**
 * Triggered when buyout service is enabled.
 *
 * @param context The context from which the service is being managed.
 * @param pointIndex The index of the route point.
 */
class BuyoutEnabled(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int
) :
    AnalyticsEvent("orderForm_services_buyout_enabled")
