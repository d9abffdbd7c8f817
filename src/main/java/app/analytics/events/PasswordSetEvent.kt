package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam

/**
 * The registration password step passed; errorCount counts the failed validations before it.
 */
data class PasswordSetEvent(
    @AnalyticsParam("error_count") val errorCount: Int
) : AnalyticsEvent("registration_password_success")
