package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType

/**
 * The body property carries the annotation; aliases give POSTHOG a client_-prefixed name, FIREBASE
 * has none.
 */
class WhiteLabelEnabled(
    showContext: String,
) : AnalyticsEvent(
    name = "whiteLabel_enabled",
    aliases = mapOf(AnalyticsSystemType.POSTHOG to "client_whiteLabel_enabled"),
    targetAnalytics = listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.POSTHOG),
) {
    @AnalyticsParam("context")
    val context: String = showContext
}
