/*
 * Analytics event orderForm_doortodoor_enabled, carrying only the order-form context, like its
 * counterpart DoorToDoorDisabledEvent.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents

class DoorToDoorEnabledEvent(
	@AnalyticsParam("context") val context: OrderFormEvents.FormContext
) : AnalyticsEvent("orderForm_doortodoor_enabled")
