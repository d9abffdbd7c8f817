/*
 * Analytics event for a picked weight, as an Int with the form context; the other AnalyticsEvent
 * arguments keep their defaults.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class OrderFormWeightSelected(
    @AnalyticsParam("context")
    val context: FormContext,
    @AnalyticsParam("weight")
    val weight: Int
) :
    AnalyticsEvent(
        "orderForm_weight_selected"
    )
