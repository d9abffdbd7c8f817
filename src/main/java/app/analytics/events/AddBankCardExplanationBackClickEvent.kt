/*
 * Defines the analytics event addBankCard_explanation_back_click for Firebase and PostHog, with
 * PostHog receiving it as client_addBankCard_explanation_back_click.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.events.BankCardBindingEvents.FlowType

/**
 * The annotated flowType field is reported as the flow_type parameter.
 */
class AddBankCardExplanationBackClickEvent(
    @AnalyticsParam("flow_type")
    val flowType: FlowType
) :
    AnalyticsEvent(
        "addBankCard_explanation_back_click",
        mapOf(AnalyticsSystemType.POSTHOG to "client_addBankCard_explanation_back_click"),
        listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.POSTHOG)
    )
