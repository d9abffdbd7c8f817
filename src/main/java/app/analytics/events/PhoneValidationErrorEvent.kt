package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam

/**
 * The registration phone step sent its code; errorCount counts the failed validations before it.
 */
data class PhoneValidationErrorEvent(
    @AnalyticsParam("error_count") val errorCount: Int
) : AnalyticsEvent("registration_phone_success")
