/*
 * Defines event orderForm_promocode_apply_tapped with the form context and a PromocodeInputType
 * reported under the key type, not inputType.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.PromocodeInputType

class PromocodeApplyTapped(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("type") val inputType: PromocodeInputType,
) : AnalyticsEvent("orderForm_promocode_apply_tapped")
