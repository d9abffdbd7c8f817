/*
 * Defines event orderForm_promocode_success carrying the required form context and a was_prefilled
 * Boolean flag.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class PromocodeSuccess(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("was_prefilled") val wasPrefilled: Boolean,
) : AnalyticsEvent("orderForm_promocode_success")
