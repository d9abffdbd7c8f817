/*
 * Analytics event orderForm_ecommerceOrderId_typed, sending the form context and a point_index Int
 * that picks out which point's field was typed into.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents

class EcommerceOrderIdTypedEvent(
	@AnalyticsParam("context") val context: OrderFormEvents.FormContext,
	@AnalyticsParam("point_index") val pointIndex: Int
) : AnalyticsEvent("orderForm_ecommerceOrderId_typed")
