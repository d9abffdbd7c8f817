/*
 * Defines event orderForm_point_expanded with the required form context and point index, keyed
 * context and point_index.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class PointExpanded(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int,
) : AnalyticsEvent("orderForm_point_expanded")
