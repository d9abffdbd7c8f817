/*
 * Analytics event orderForm_tariff_selected, sending the form context and the chosen tariff as an
 * OrderFormEvents.FormType value.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents

class OrderFormTariffSelectedEvent(
	@AnalyticsParam("context") val context: OrderFormEvents.FormContext,
	@AnalyticsParam("tariff") val tariff: OrderFormEvents.FormType
) : AnalyticsEvent("orderForm_tariff_selected")
