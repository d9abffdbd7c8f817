/*
 * Analytics event orderForm_tariffComparison_selected, sending the same context and tariff pair as
 * OrderFormTariffSelectedEvent under a different name.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents

class TariffComparisonSelectedEvent(
	@AnalyticsParam("context") val context: OrderFormEvents.FormContext,
	@AnalyticsParam("tariff") val tariff: OrderFormEvents.FormType
) : AnalyticsEvent("orderForm_tariffComparison_selected")
