/*
 * Defines event orderForm_tariffComparison_opened with three required parameters: context, the
 * FormType reported under key tariff rather than form_type, and the SyveViaOpenAction under
 * action.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType
import ru.mibetec.model.analytics.events.OrderFormEvents.SyveViaOpenAction

class TariffComparisonOpened(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("tariff") val formType: FormType,
    @AnalyticsParam("action") val action: SyveViaOpenAction,
) : AnalyticsEvent("orderForm_tariffComparison_opened")
