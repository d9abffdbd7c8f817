package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType

/**
 * The body property carries the annotation; alternativeNames give POSTHOG a client_-prefixed name, FIREBASE
 * has none.
 */
class WhiteLabelEnabled(
    showContext: String,
) : AnalyticsEvent(
    name = "whiteLabel_enabled",
    alternativeNames = mapOf(AnalyticsSystemType.POSTHOG to "client_whiteLabel_enabled"),
    systems = listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.POSTHOG),
) {
    @AnalyticsParam("context")
    val context: String = showContext
}
