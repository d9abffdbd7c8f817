/*
 * Defines event orderForm_additionalSection_expanded with two required parameters: form context
 * under context and point index under point_index.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class AdditionalSectionExpanded(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int,
) : AnalyticsEvent("orderForm_additionalSection_expanded")
