/*
 * Defines event orderForm_addPoint_tapped carrying a required form context and the point index,
 * keyed context and point_index.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class AddPointTapped(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int,
) : AnalyticsEvent("orderForm_addPoint_tapped")
