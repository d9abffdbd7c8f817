/*
 * Analytics event for opening the bank card binding flow, carrying its flow type under flow_type;
 * it targets Firebase and PostHog, and PostHog gets its own client-prefixed name.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.events.BankCardBindingEvents.FlowType

class AddBankCardBindingOpenedEvent(
    @AnalyticsParam("flow_type")
    val flowType: FlowType
) :
    AnalyticsEvent(
        "addBankCard_binding_opened",
        mapOf(AnalyticsSystemType.POSTHOG to "client_addBankCard_binding_opened"),
        listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.POSTHOG)
    )
