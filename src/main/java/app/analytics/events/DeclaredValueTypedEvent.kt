/*
 * Order-form analytics event orderForm_declaredValue_typed, reporting the form context and the
 * entered declared value as an Int.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents

class DeclaredValueTypedEvent(
    @AnalyticsParam("context") val context: OrderFormEvents.FormContext,
    @AnalyticsParam("value") val value: Int
) : AnalyticsEvent("orderForm_declaredValue_typed")
