/*
 * Analytics event for a successful add bank card flow, carrying its flow type under flow_type; it
 * targets Firebase and PostHog, with a client-prefixed PostHog name.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.events.BankCardBindingEvents.FlowType

class AddBankCardSuccessEvent(
    @AnalyticsParam("flow_type")
    val flowType: FlowType,
) :
    AnalyticsEvent(
        "addBankCard_success",
        mapOf(AnalyticsSystemType.POSTHOG to "client_addBankCard_success"),
        listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.POSTHOG)
    )
