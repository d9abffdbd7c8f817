/*
 * Defines event orderForm_addCard_tapped with one optional context parameter, under key context,
 * defaulting to null.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class AddCardTapped(
    @AnalyticsParam("context") val context: FormContext? = null,
) : AnalyticsEvent("orderForm_addCard_tapped")
