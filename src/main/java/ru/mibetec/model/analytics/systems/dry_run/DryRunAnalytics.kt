/*
 * Implements the DRY_RUN analytics system, which only writes user properties and events as text
 * through Logger.e and sends them nowhere else.
 */
package ru.mibetec.model.analytics.systems.dry_run

import je.Logger
import qg.AnalyticsSystem
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.events.RevenueEvent
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

class DryRunAnalytics : AnalyticsSystem() {
    override val systemType: AnalyticsSystemType = AnalyticsSystemType.DRY_RUN

    override fun setUserProperty(property: UserProperty) {
        Logger.e(TAG) { "User property: ${property.name} = ${property.value}" }
    }

    override fun track(event: Event) {
        // Only a RevenueEvent adds its monetary value to the message; any other event gets an
        // empty suffix after its params.
        val monetaryValue = if (event is RevenueEvent) "monetary value: ${event.monetaryValue}" else ""
        Logger.e(TAG) { "Event: ${event.name} params: ${event.params} $monetaryValue" }
    }

    companion object {
        private const val TAG = "DryRunAnalytics"
    }
}
