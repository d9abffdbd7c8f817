package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

/**
 * Triggered when course service settings have been confirmed.
 *
 * @param context The context from which the service is being managed.
 * @param pointIndex The position in the rout.
 * @param hasBuyout Buyout service is enabled.
 * @param hasTaking Taking service is enabled.
 * @param hasCommentary Commentary service is enabled.
 */
class ServicesConfirmed(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int,
    @AnalyticsParam("has_buyout") val hasBuyout: Boolean,
    @AnalyticsParam("has_taking") val hasTaking: Boolean,
    @AnalyticsParam("has_commentary") val hasCommentary: Boolean
) :
    AnalyticsEvent("orderForm_services_confirmed")
