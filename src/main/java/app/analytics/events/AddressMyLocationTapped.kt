/*
 * Defines event orderForm_address_myLocation_tapped with two required parameters: form context
 * under context and point index under point_index.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class AddressMyLocationTapped(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int,
) : AnalyticsEvent("orderForm_address_myLocation_tapped")
