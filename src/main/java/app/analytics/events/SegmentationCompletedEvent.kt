/*
 * Analytics event segmentation_completed, carrying a nullable user_type string.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam

data class SegmentationCompletedEvent(
    @AnalyticsParam("user_type") val userType: String?,
) : AnalyticsEvent("segmentation_completed") {
    /**
     * Hand-written toString; equals and hashCode stay generated from userType alone.
     */
    override fun toString(): String = "SegmentationCompleted(userType=$userType)"
}
