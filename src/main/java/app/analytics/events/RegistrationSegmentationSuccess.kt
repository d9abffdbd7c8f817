/*
 * Analytics event for a successful registration segmentation, with a nullable user type; the other
 * AnalyticsEvent arguments keep their defaults.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam

data class RegistrationSegmentationSuccess(
    @AnalyticsParam("user_type") val userType: String?
) :
    AnalyticsEvent(
        "registration_segmentation_success"
    )
