/*
 * Analytics event orderForm_error_maxTaking, sending the form context and the point_index of the
 * point where the max-taking error arose.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents

class MaxTakingErrorEvent(
	@AnalyticsParam("context") val context: OrderFormEvents.FormContext,
	@AnalyticsParam("point_index") val pointIndex: Int
) : AnalyticsEvent("orderForm_error_maxTaking")
