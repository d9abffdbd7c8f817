package app.analytics.events

import app.analytics2.AnalyticsEvent
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.base.Event

/**
 * Abstract monetary event that contains monetary value itself
 */
abstract class MonetaryEvent(
    name: String,
    alternativeNames: Map<AnalyticsSystemType, String> = mapOf(),
    systems: List<AnalyticsSystemType> = listOf(AnalyticsSystemType.FIREBASE),
    behavior: Event.Behavior = Event.Behavior.REPEATABLE,
    val monetaryValue: MonetaryValue
) : AnalyticsEvent(name, alternativeNames, systems, behavior)
