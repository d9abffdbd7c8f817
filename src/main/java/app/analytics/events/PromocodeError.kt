/*
 * Defines event orderForm_promocode_error carrying the form context, a was_prefilled flag and an
 * error_code string, all three required.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class PromocodeError(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("was_prefilled") val wasPrefilled: Boolean,
    @AnalyticsParam("error_code") val errorCode: String,
) : AnalyticsEvent("orderForm_promocode_error")
