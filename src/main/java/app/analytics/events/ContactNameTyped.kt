package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

/**
 * Triggered when the user has entered a contact name at a route point.
 *
 * @param context The context from which the contact name was entered.
 * @param pointIndex The index of the address in the route.
 */
class ContactNameTyped(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int
) :
    AnalyticsEvent("orderForm_contactName_typed")
