package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam

/**
 * An SMS code confirmed a new user's phone; errorCount counts the wrong codes before it.
 */
data class ValidationErrorCountEvent(
    @AnalyticsParam("error_count") val errorCount: Int
) : AnalyticsEvent("registration_code_success")
