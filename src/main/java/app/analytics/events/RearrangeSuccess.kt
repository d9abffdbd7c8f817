/*
 * Defines event orderForm_rearrange_success whose only parameter is the required form context,
 * keyed context.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class RearrangeSuccess(
    @AnalyticsParam("context") val context: FormContext,
) : AnalyticsEvent("orderForm_rearrange_success")
